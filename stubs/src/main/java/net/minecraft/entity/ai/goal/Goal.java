// Stand-in for Minecraft (host): something a mob may do; movement and combat are the host's.
package net.minecraft.entity.ai.goal;

public class Goal {
    /** Host-only: whether the goal starts this tick. */
    public boolean shouldExecute() {
        return false;
    }

    /** Host-only: the goal starts. */
    public void start() {
    }
}
