// Stand-in for Minecraft (host): targets the nearest entity of a class.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;
    protected LivingEntity field_75309_a;

    public NearestAttackableTargetGoal(MobEntity owner, Class<T> targetClass, boolean checkSight) {
        super(owner);
        this.targetClass = targetClass;
    }

    /** Leaves the nearest living entity of the class in field_75309_a. */
    protected void func_220778_g() {
        for (Entity e : field_75299_d.field_70170_p.entities) {
            if (targetClass.isInstance(e) && e != field_75299_d && (field_75309_a == null || e.func_70032_d(field_75299_d) < field_75309_a.func_70032_d(field_75299_d))) {
                field_75309_a = (LivingEntity) e;
            }
        }
    }

    @Override
    public boolean shouldExecute() {
        field_75309_a = null;
        func_220778_g();
        return field_75309_a != null;
    }

    @Override
    public void start() {
        field_75299_d.setAttackTarget(field_75309_a);
    }
}
