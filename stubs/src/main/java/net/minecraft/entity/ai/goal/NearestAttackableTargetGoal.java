// Stand-in for Minecraft (host): targets what its search finds.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected LivingEntity field_75309_a;

    public NearestAttackableTargetGoal(MobEntity owner, Class<T> targetClass, boolean checkSight) {
        super(owner);
    }

    /** Leaves the target it finds in field_75309_a; the mod's goal brings its own search. */
    protected void func_220778_g() {
    }

    @Override
    public boolean shouldExecute() {
        func_220778_g();
        return field_75309_a != null;
    }

    @Override
    public void start() {
        field_75299_d.setAttackTarget(field_75309_a);
    }
}
