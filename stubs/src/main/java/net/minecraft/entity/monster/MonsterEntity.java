// Stand-in for Minecraft (host): a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class MonsterEntity extends CreatureEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /** The base attributes of a monster, at their defaults. */
    public static AttributeModifierMap.MutableAttribute func_234295_eP_() {
        // Minecraft's sets follow range to 16 and adds knockback and toughness attributes.
        return new AttributeModifierMap.MutableAttribute()
                .func_233814_a_(Attributes.field_233818_a_)
                .func_233814_a_(Attributes.field_233819_b_)
                .func_233814_a_(Attributes.field_233821_d_)
                .func_233814_a_(Attributes.field_233823_f_)
                .func_233814_a_(Attributes.field_233826_i_);
    }
}
