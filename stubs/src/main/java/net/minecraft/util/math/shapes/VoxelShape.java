// Stand-in for Minecraft (host): a collision shape, known by its top.
package net.minecraft.util.math.shapes;

import net.minecraft.util.Direction;

public class VoxelShape {
    private final double top;

    public VoxelShape(double top) {
        this.top = top;
    }

    public double func_197758_c(Direction.Axis axis) {
        return axis == Direction.Axis.Y ? top : 1;
    }
}
