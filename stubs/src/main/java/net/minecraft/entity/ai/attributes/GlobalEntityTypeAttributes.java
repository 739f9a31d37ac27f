// Stand-in for Minecraft (host): the attributes put for each living entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> MAPS = new HashMap<>();
    private static final AttributeModifierMap DEFAULTS = new AttributeModifierMap.MutableAttribute().func_233813_a_();

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        MAPS.put(type, map);
    }

    /** Host-only: the map put for the type; an empty one gives every default. */
    public static AttributeModifierMap get(EntityType<?> type) {
        return MAPS.getOrDefault(type, DEFAULTS);
    }
}
