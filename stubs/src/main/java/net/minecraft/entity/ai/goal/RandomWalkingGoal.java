// Stand-in for Minecraft (host): wanders; kept as set.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class RandomWalkingGoal extends Goal {
    public final double speed;

    public RandomWalkingGoal(CreatureEntity owner, double speed) {
        this.speed = speed;
    }
}
