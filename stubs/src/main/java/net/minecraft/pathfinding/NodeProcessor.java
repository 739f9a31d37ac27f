// Stand-in for Minecraft (host): what a path may go through.
package net.minecraft.pathfinding;

public class NodeProcessor {
    public boolean canEnterDoors;
    public boolean canOpenDoors;
    public boolean canSwim;

    public void func_186317_a(boolean value) {
        canEnterDoors = value;
    }

    public void func_186321_b(boolean value) {
        canOpenDoors = value;
    }

    public void func_186316_c(boolean value) {
        canSwim = value;
    }
}
