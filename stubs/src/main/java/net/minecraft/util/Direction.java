// Stand-in for Minecraft (host): the horizontal directions and the axes.
package net.minecraft.util;

public enum Direction {
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    private final int x;
    private final int z;

    Direction(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_82599_e() {
        return z;
    }

    public enum Axis {
        X, Y, Z
    }
}
