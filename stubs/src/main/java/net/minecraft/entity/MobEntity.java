// Stand-in for Minecraft (host): an entity driven by goals, with a navigator and an attack target.
package net.minecraft.entity;

import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    private final PathNavigator navigator = new PathNavigator();
    private LivingEntity attackTarget;
    private int ambientTicks;

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    protected void func_184651_r() {
    }

    public PathNavigator func_70661_as() {
        return navigator;
    }

    public LivingEntity getAttackTarget() {
        return attackTarget;
    }

    public void setAttackTarget(LivingEntity target) {
        attackTarget = target;
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    /** Runs the target goals, then the other goals; the ambient sound plays every four seconds. */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        field_70715_bh.tick();
        field_70714_bg.tick();
        if (func_70089_S() && ++ambientTicks >= 80) {
            ambientTicks = 0;
            playSound(func_184639_G());
        }
    }
}
