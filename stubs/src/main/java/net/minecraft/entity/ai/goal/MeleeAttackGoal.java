// Stand-in for Minecraft (host): attacks the target in reach; kept as set.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
    public final double speed;
    public final boolean useLongMemory;

    public MeleeAttackGoal(CreatureEntity owner, double speed, boolean useLongMemory) {
        this.speed = speed;
        this.useLongMemory = useLongMemory;
    }
}
