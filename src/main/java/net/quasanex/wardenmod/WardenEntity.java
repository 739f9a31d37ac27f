/*
 * A hostile warden mob with its own attributes, goals, sounds and damage handling. Its player
 * targeting is custom: it reads the smoothed movement EventBus records and the block under each
 * player, and picks the nearest player who qualifies. Using Items.field_151061_bv on it at a low
 * func_110143_aJ ratio can replace it with a WardenTamedEntity. Each living tick also adjusts
 * navigation and yaw and, on the side where field_72995_K is false, sometimes places warped nylium
 * beside it. The sound fields are filled by id from ModBus's registrations.
 */
package net.quasanex.wardenmod;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.GuardianEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

public class WardenEntity extends MonsterEntity {
    public WardenEntity(EntityType<WardenEntity> et, World world) {
        super(et, world);
    }

    public static final Predicate<PlayerEntity> TARGET_NONCREATIVE = (player)->!player.func_184812_l_();
    public float lastRenderYaw;

    /**
     * Monster base attributes with five values overridden. CommonProxy registers this map for the
     * wild warden type.
     */
    public static AttributeModifierMap.MutableAttribute getAttributes() {
        // Returned unbuilt; CommonProxy.register finishes it with func_233813_a_.
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233819_b_, 15D)
                .func_233815_a_(Attributes.field_233818_a_, 250D)
                .func_233815_a_(Attributes.field_233821_d_, 0.23F)
                .func_233815_a_(Attributes.field_233823_f_, 50D)
                .func_233815_a_(Attributes.field_233826_i_, 2D)
                .func_233814_a_(Attributes.field_233829_l_);
    }

    long lastTick = System.currentTimeMillis();

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        applyEntityAI();
    }

    /**
     * Kept as a field because the forEach lambda below writes it, and Java lambdas cannot assign
     * captured locals; each search resets it to 100000000.
     */
    double distance = 100000000D;

    /**
     * These five ids match those ModBus registers in onSoundRegister.
     */
    @ObjectHolder("wardenmod:wardenambientsound")
    public static SoundEvent ambientSound;

    @ObjectHolder("wardenmod:wardenhurtsound")
    public static SoundEvent hurtSound;

    @ObjectHolder("wardenmod:wardenimmunesound")
    public static SoundEvent immuneSound;

    @ObjectHolder("wardenmod:wardendeathsound")
    public static SoundEvent deathSound;

    @ObjectHolder("wardenmod:wardenfallsound")
    public static SoundEvent fallSound;

    /**
     * Resolved by registry name; the spreading step in func_70636_d places its func_176223_P
     * state.
     */
    @ObjectHolder("minecraft:warped_nylium")
    public static Block BLOCK;

    /**
     * Movement goals go on field_70714_bg with priorities 4, 5 and 6, and the two targeting goals
     * on field_70715_bh with priorities 1 and 2.
     */
    protected void applyEntityAI() {
        this.field_70714_bg.func_75776_a(6, new RandomWalkingGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new MoveTowardsTargetGoal(this, 1.0D, 18));
        this.field_70714_bg.func_75776_a(4, new MeleeAttackGoal(this, 1.15F, false));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this)
                .func_220794_a(WardenEntity.class, EndermanEntity.class, EndermiteEntity.class, GuardianEntity.class));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true) {
            // Targets the nearest non-creative player that moves nearby without sneaking or swings within range
            @Override
            protected void func_220778_g() {
                // Reset at the start of every search so an earlier target or distance never
                // carries over; if no player qualifies, field_75309_a stays null.
                distance = 100000000D;
                field_75309_a = null;
                // Visits every player in the mob's world; because distance shrinks with each
                // match, the last player kept is the closest one that passed every check.
                field_75299_d.field_70170_p.func_217369_A().forEach((player)->{
                    if (!player.func_184812_l_()) {
                        double thisDistance = player.func_70032_d(field_75299_d);
                        if (thisDistance < distance) {
                            // Same key format EventBus builds, so a player with no lastSpeed entry
                            // yet (fewer than two update ticks) is skipped.
                            String key = player.field_70170_p.field_72995_K+":"+player.func_110124_au().toString();
                            if (EventBus.lastSpeed.containsKey(key)) {
                                BlockState bs = player.field_70170_p.func_180495_p(new BlockPos(player.func_213303_ch()).func_177977_b());
                                // A player whose block below has any of these three materials is
                                // never picked, even when close or swinging.
                                if (bs.func_185904_a() != Material.field_151579_a && bs.func_185904_a() != Material.field_151580_n && bs.func_185904_a() != Material.field_151595_p) {
                                    double moveDistance = EventBus.lastSpeed.get(key);
                                    // Example: a player 6 away with smoothed movement 0.2 and
                                    // func_225608_bj_ false is picked; at 12 away only
                                    // field_82175_bq being true qualifies, and at 16 or more
                                    // nothing does.
                                    if (thisDistance < 8 && moveDistance > 0.1 && !player.func_225608_bj_()) {
                                        field_75309_a = player;
                                        distance = thisDistance;
                                    } else if (thisDistance < 16 && player.field_82175_bq) {
                                        field_75309_a = player;
                                        distance = thisDistance;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public ActionResultType func_184199_a(PlayerEntity pe, Vector3d hitvec, Hand hand) {
        ItemStack is = pe.func_184586_b(hand);
        // Example: with func_110138_aP() at 250, func_110143_aJ() must be 25 or less for this
        // branch.
        if (is.func_77973_b() == Items.field_151061_bv && func_110143_aJ()/func_110138_aP() <= 0.10F) {
            // The item use and the 10% roll happen only where field_72995_K is false; the
            // particles and the SUCCESS result follow on both sides.
            if (!field_70170_p.field_72995_K) {
                // Sets the stack to one less than func_190916_E() on every attempt, whether or not
                // the roll below succeeds.
                is.func_190920_e(is.func_190916_E()-1);
                if (Math.random() <= 0.10) {
                    func_70106_y();
                    // The tamed entity is placed at this warden's coordinates, gets
                    // func_70903_f(true), and func_193101_c receives the interacting player before
                    // it is added to the world.
                    WardenTamedEntity wte = new WardenTamedEntity(CommonProxy.WARDENTAMEDENTITY.get(), field_70170_p);
                    wte.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                    wte.func_70903_f(true);
                    wte.func_193101_c(pe);
                    field_70170_p.func_217376_c(wte);
                }
            }
            // Passes !func_70089_S(), so the particle choice depends on this warden's state after
            // the roll.
            playTameEffect(!this.func_70089_S());
            return ActionResultType.SUCCESS;
        }
        return super.func_184199_a(pe, hitvec, hand);
    }

    protected void playTameEffect(boolean success) {
        BasicParticleType particle = ParticleTypes.field_197633_z;
        if (!success) {
            particle = ParticleTypes.field_197601_L;
        }

        // Seven particles spawn 0.5 above func_226279_cv_, each with gaussian offsets of standard
        // deviation 0.02 per axis.
        for(int i = 0; i < 7; ++i) {
            double offsetX = field_70146_Z.nextGaussian() * 0.02D;
            double offsetY = field_70146_Z.nextGaussian() * 0.02D;
            double offsetZ = field_70146_Z.nextGaussian() * 0.02D;
            field_70170_p.func_195594_a(particle, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), offsetX, offsetY, offsetZ);
        }
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return ambientSound;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        // Uses the same source test as func_70097_a, so sources it refuses play immuneSound
        // instead of hurtSound.
        if (damageSourceIn.func_76352_a()) {
            return immuneSound;
        }
        return hurtSound;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // For these sources func_184581_c is called and false is returned before super runs, so
        // the amount never reaches super.
        if (source.func_76352_a()) {
            func_184581_c(source);
            amount = 0;
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public float func_110139_bj() {
        return 0.5F;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return deathSound;
    }

    @Override
    protected SoundEvent func_184588_d(int heightIn) {
        return fallSound;
    }

    @Override
    public void func_70636_d() {
        // All three flags on the navigator's func_189566_q are set to true on every tick, before
        // super's update runs.
        func_70661_as().func_189566_q().func_186317_a(true);
        func_70661_as().func_189566_q().func_186321_b(true);
        func_70661_as().func_189566_q().func_186316_c(true);
        super.func_70636_d();
        // Acts only when the raw yaw change since field_70126_B is over 180.
        if (Math.abs(field_70177_z-field_70126_B) > 180F) {
            // Within 5 of the navigator's func_208485_j position, measured by func_177951_i,
            // func_75499_g is called; when farther away, or when there is no such position,
            // func_188554_j is called instead.
            if (func_70661_as().func_208485_j() != null && func_226270_aj_().func_177951_i(func_70661_as().func_208485_j()) < 5D) {
                func_70661_as().func_75499_g();
            } else {
                func_70661_as().func_188554_j();
            }
            // The change passes through func_76142_g and is clamped to -90..90, so yaw ends at
            // most 90 away from field_70126_B.
            field_70177_z = field_70126_B + Math.min(90F, Math.max(-90F, MathHelper.func_76142_g(field_70177_z-field_70126_B)));
        }

        // Occasionally spreads the block onto a random neighbouring position
        if (!field_70170_p.field_72995_K) {
            // Runs on about one tick in twenty (5%).
            if (Math.random() < 0.05) {
                BlockPos bp;
                // The nested halves give unequal odds: func_177974_f 1/2, func_177978_c 1/4,
                // func_177968_d 1/8, func_177976_e 1/8.
                if (Math.random() < 0.5) {
                    bp = func_226270_aj_().func_177974_f();
                } else if (Math.random() < 0.5) {
                    bp = func_226270_aj_().func_177978_c();
                } else if (Math.random() < 0.5) {
                    bp = func_226270_aj_().func_177968_d();
                } else {
                    bp = func_226270_aj_().func_177976_e();
                }
                // A neighbour passing func_175623_d moves one down; otherwise, if the position
                // above it fails func_175623_d too, it moves one up.
                if (field_70170_p.func_175623_d(bp)) {
                    bp = bp.func_177977_b();
                } else if (!field_70170_p.func_175623_d(bp.func_177984_a())) {
                    bp = bp.func_177984_a();
                }
                // The block is placed only when bp or the position below it fails func_175623_d.
                if (!field_70170_p.func_175623_d(bp) || !field_70170_p.func_175623_d(bp.func_177977_b())) {
                    field_70170_p.func_175656_a(bp, BLOCK.func_176223_P());
                }
            }
        }
    }
}
