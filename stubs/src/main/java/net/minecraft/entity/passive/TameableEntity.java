// Stand-in for Minecraft (host): a creature that a player can own.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class TameableEntity extends CreatureEntity {
    public boolean tamed;
    private LivingEntity owner;

    public TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }

    public void func_70903_f(boolean tamed) {
        this.tamed = tamed;
    }

    public void func_193101_c(PlayerEntity player) {
        tamed = true;
        owner = player;
    }

    public LivingEntity func_70902_q() {
        return owner;
    }

    /** Hearts when it went well, smoke when not. */
    protected void func_70908_e(boolean play) {
        for (int i = 0; i < 7; i++) {
            // Particles start still here; Minecraft gives each a small random speed.
            field_70170_p.func_195594_a(play ? ParticleTypes.field_197633_z : ParticleTypes.field_197601_L,
                    func_226282_d_(1.0D), func_226279_cv_() + 0.5D, func_226287_g_(1.0D), 0, 0, 0);
        }
    }
}
