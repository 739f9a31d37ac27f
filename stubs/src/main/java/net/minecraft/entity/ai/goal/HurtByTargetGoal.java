// Stand-in for Minecraft (host): targets whoever hurt the owner.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends TargetGoal {
    public Class<?>[] helpers;

    public HurtByTargetGoal(CreatureEntity owner, Class<?>... excluded) {
        super(owner);
    }

    /** Calls these mobs for help; kept as set. */
    public HurtByTargetGoal func_220794_a(Class<?>... helpers) {
        this.helpers = helpers;
        return this;
    }

    @Override
    public boolean shouldExecute() {
        return field_75299_d.getAttacker() != null;
    }

    @Override
    public void start() {
        field_75299_d.setAttackTarget(field_75299_d.getAttacker());
    }
}
