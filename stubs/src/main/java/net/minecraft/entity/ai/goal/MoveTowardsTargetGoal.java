// Stand-in for Minecraft (host): walks to the target; kept as set.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MoveTowardsTargetGoal extends Goal {
    public final double speed;
    public final float maxDistance;

    public MoveTowardsTargetGoal(CreatureEntity owner, double speed, float maxDistance) {
        this.speed = speed;
        this.maxDistance = maxDistance;
    }
}
