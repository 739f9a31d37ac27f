/*
 * Defines a rideable companion that builds on the wolf entity with its own sounds, attributes and
 * damage rule. Damage from sources where func_76352_a() is true is refused and plays the immune
 * sound. Each living update sets three navigator flags, runs the wolf update, then lets a player
 * passenger steer: it copies the rider's inputs and look, moves the entity itself and lifts it
 * onto taller collision shapes ahead. Sudden yaw jumps above 180 degrees are limited. Interaction
 * heals the entity with one item, and otherwise mounts the owner.
 */
package net.quasanex.wardenmod;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

public class WardenTamedEntity extends WolfEntity {

    public WardenTamedEntity(EntityType<WardenTamedEntity> entityType, World world) {
        super(entityType, world);
    }

    public static final Predicate<PlayerEntity> TARGET_NONCREATIVE = player -> !player.func_184812_l_();
    public static AttributeModifierMap.MutableAttribute getAttributes()
    {
        // Starts from MonsterEntity's defaults, sets five attributes to 15, 250, 0.23, 25 and 2.0,
        // then adds one more at its default value.
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233819_b_, 15d).func_233815_a_(Attributes.field_233818_a_, 250.0D).func_233815_a_(Attributes.field_233821_d_, 0.23F).func_233815_a_(Attributes.field_233823_f_, 25.0D).func_233815_a_(Attributes.field_233826_i_, 2.0D).func_233814_a_(Attributes.field_233829_l_);
    }

    long lastTick = System.currentTimeMillis();
    double distance = 100000000;

    /**
     * Forge fills these static fields from the registry by the given ids; the sound overrides
     * below return them.
     */
    @ObjectHolder("wardenmod:wardenambientsound") public static SoundEvent ambientSound;
    @ObjectHolder("wardenmod:wardenhurtsound") public static SoundEvent hurtSound;
    @ObjectHolder("wardenmod:wardenimmunesound") public static SoundEvent immuneSound;
    @ObjectHolder("wardenmod:wardendeathsound") public static SoundEvent deathSound;
    @ObjectHolder("wardenmod:wardenfallsound") public static SoundEvent fallSound;
    @ObjectHolder("minecraft:warped_nylium") public static Block BLOCK;

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return WardenTamedEntity.ambientSound;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        // These are the same sources the damage override refuses.
        if (damageSourceIn.func_76352_a())
            return WardenTamedEntity.immuneSound;
        return WardenTamedEntity.hurtSound;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Plays the hurt sound (the immune sound here) and returns false, so the wolf's damage
        // handling never runs for these sources.
        if (source.func_76352_a()) {
            func_184581_c(source);
            amount = 0f;
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public float func_110139_bj() {
        return 0.5f;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return WardenTamedEntity.deathSound;
    }

    @Override
    protected SoundEvent func_184588_d(int heightIn) {
        return WardenTamedEntity.fallSound;
    }

    public float lastRenderYaw;
    @Override
    public void func_70636_d() {
        // Set on every update, before the wolf logic runs, so pathing always sees them true.
        func_70661_as().func_189566_q().func_186317_a(true);
        func_70661_as().func_189566_q().func_186321_b(true);
        func_70661_as().func_189566_q().func_186316_c(true);

        super.func_70636_d();
        if (func_184207_aI()) {
            // Only the first passenger counts, and only when it is a player.
            Entity entity = func_184188_bt().get(0);
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;
                // Copying the rider's inputs, yaw, head yaw and pitch makes the entity face and
                // steer where the rider looks.
                field_191988_bg = player.field_191988_bg;
                field_70702_br = player.field_70702_br;
                field_70177_z = player.field_70177_z;
                field_70759_as = player.field_70759_as;
                field_70125_A = player.field_70125_A;

                Vector3d vector = func_70040_Z();
                // The look vector is flattened and normalised, so speed does not depend on pitch.
                vector = new Vector3d(vector.field_72450_a, 0, vector.field_72449_c).func_72432_b();

                // find the tallest collision shape in front of the entity
                double height = 0;
                BlockPos bestPos = null;
                // Scans a 3×3 area one block up around the point one unit ahead and keeps the
                // position whose collision shape reaches highest; a block whose shape lookup
                // throws counts as height 0.
                for (int x = -1; x <= 1; x++) {
                    for (int z = -1; z <= 1; z++) {
                        BlockPos corner = func_226270_aj_().func_177963_a(vector.field_72450_a + x, vector.field_72448_b + 1, vector.field_72449_c + z);
                        BlockState state = field_70170_p.func_180495_p(corner);
                        try {
                            VoxelShape shape = state.func_177230_c().func_220071_b(state, field_70170_p, corner, null);
                            double shapeHeight = Math.max(0, shape.func_197758_c(Direction.Axis.Y));
                            if (shapeHeight > height) {
                                bestPos = corner;
                                height = shapeHeight;
                            }
                        } catch (Throwable e) {

                        }
                    }
                }

                // Lift applies only when something was found (so bestPos is set), the block
                // straight ahead is not air, and the entity's Y is below that shape's top.
                // Otherwise movement stays flat at 0.2 per unit of direction.
                if (height > 0 && field_70170_p.func_180495_p(func_226270_aj_().func_177963_a(vector.field_72450_a, vector.field_72448_b + 1, vector.field_72449_c)).func_177230_c() != Blocks.field_150350_a
                        && func_226278_cu_() < bestPos.func_177956_o() + height) {
                    vector = new Vector3d(vector.field_72450_a * 0.2f, 0.55f, vector.field_72449_c * 0.2f);
                } else {
                    vector = new Vector3d(vector.field_72450_a * 0.2f, 0f, vector.field_72449_c * 0.2f);
                }

                // Scaled by the rider's forward input: zero input means no movement, and backward
                // input reverses the lift as well as the direction.
                func_213315_a(MoverType.PLAYER, vector.func_186678_a(player.field_191988_bg));
            }

        }

        // When yaw moved more than 180 degrees since the previous update, the navigator is handled
        // by its target distance: under 5 by func_177951_i calls func_75499_g, otherwise
        // func_188554_j.
        if (Math.abs(field_70177_z - field_70126_B) > 180f) {
            if (func_70661_as().func_208485_j() != null && func_226270_aj_().func_177951_i(func_70661_as().func_208485_j()) < 5) {
                func_70661_as().func_75499_g();
            } else {
                func_70661_as().func_188554_j();
            }

            // The change is wrapped and limited to ±90, e.g. from 10 to 350 the wrapped change is
            // -20, giving -10.
            field_70177_z = field_70126_B + Math.min(90, Math.max(-90, MathHelper.func_76142_g(field_70177_z-field_70126_B)));
        }
    }


    @Override
    public ActionResultType func_184199_a(PlayerEntity player, Vector3d hitvec, Hand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);
        // Only when hurt: adds 10 health and calls func_70908_e(true). This check runs first, so
        // an owner holding the item is healed instead of mounted.
        if (itemstack.func_77973_b() == Items.field_151079_bi && this.func_110143_aJ() < this.func_110138_aP())
        {
            this.func_70606_j(this.func_110143_aJ() + 10f);
            this.func_70908_e(true);

            return ActionResultType.SUCCESS;
        }
        // The owner mounts on interaction; anyone else gets the wolf's own handling.
        if (player == this.func_70902_q()) {
            player.func_184220_m(this);
            return ActionResultType.SUCCESS;
        }

        return super.func_184199_a(player, hitvec, hand);
    }
}
