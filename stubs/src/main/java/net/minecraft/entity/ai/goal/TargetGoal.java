// Stand-in for Minecraft (host): a goal that picks the owner's attack target.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;

    public TargetGoal(MobEntity owner) {
        field_75299_d = owner;
    }
}
