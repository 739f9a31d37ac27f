// Stand-in for Minecraft (host): a mob's path, known by its target; no path is searched.
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;

public class PathNavigator {
    private final NodeProcessor nodeProcessor = new NodeProcessor();
    public BlockPos target;
    public int updates;

    public NodeProcessor func_189566_q() {
        return nodeProcessor;
    }

    public BlockPos func_208485_j() {
        return target;
    }

    public void func_75499_g() {
        target = null;
    }

    public void func_188554_j() {
        updates++;
    }
}
