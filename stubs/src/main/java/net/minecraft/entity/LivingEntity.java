// Stand-in for Minecraft (host): an entity with health, attributes, sounds and limbs.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private float health;
    private LivingEntity attacker;
    public final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
    public int field_70737_aN;
    public int field_70725_aQ;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70758_at;
    public float field_184619_aG;
    public float field_70721_aZ;
    public float field_184618_aE;
    public float field_191988_bg;
    public float field_70702_br;
    public boolean field_82175_bq;
    public float swingProgress;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        health = func_110138_aP();
    }

    /** Host-only: posts the update event, runs the timers, then the living tick. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        super.tick();
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        field_184618_aE = field_70721_aZ;
        if (field_70737_aN > 0) {
            field_70737_aN--;
        }
        if (field_70725_aQ > 0 && ++field_70725_aQ >= 20) {
            func_70106_y();
        }
        func_70636_d();
    }

    /** Host-only: the attribute's value as put for this type, else its default. */
    public double getAttributeValue(Attribute attribute) {
        return GlobalEntityTypeAttributes.get(type).getValue(attribute);
    }

    /** Host-only: the entity that last hurt it. */
    public LivingEntity getAttacker() {
        return attacker;
    }

    /** Host-only: a sound made by this entity, heard in its world. */
    public void playSound(SoundEvent sound) {
        if (sound != null) {
            field_70170_p.playSound(sound);
        }
    }

    /** Host-only: lands after falling some blocks; a fall of more than three hurts. */
    public void fall(int blocks) {
        if (blocks > 3) {
            playSound(func_184588_d(blocks));
            func_70097_a(new DamageSource(null, false), blocks - 3);
        }
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) getAttributeValue(Attributes.field_233818_a_);
    }

    /** Takes the damage less the absorption; plays the hurt sound, or the death sound at 0 health. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (health <= 0) {
            return false;
        }
        if (source.attacker instanceof LivingEntity) {
            attacker = (LivingEntity) source.attacker;
        }
        func_70606_j(health - Math.max(amount - func_110139_bj(), 0));
        field_70737_aN = 10;
        if (health <= 0) {
            playSound(func_184615_bR());
            field_70725_aQ = 1;
        } else {
            func_184581_c(source);
        }
        return true;
    }

    protected void func_184581_c(DamageSource source) {
        playSound(func_184601_bQ(source));
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    protected SoundEvent func_184588_d(int heightIn) {
        return null;
    }

    public float func_110139_bj() {
        return 0;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.UNDEFINED;
    }

    /** The living tick; nothing moves by itself here. */
    public void func_70636_d() {
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hands[hand.ordinal()];
    }

    public boolean func_70631_g_() {
        return false;
    }

    public Direction func_213376_dz() {
        return null;
    }
}
