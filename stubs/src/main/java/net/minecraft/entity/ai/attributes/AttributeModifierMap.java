// Stand-in for Minecraft (host): the attribute values of an entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> values;

    private AttributeModifierMap(Map<Attribute, Double> values) {
        this.values = values;
    }

    /** Host-only: the value put for the attribute, else its default. */
    public double getValue(Attribute attribute) {
        return values.getOrDefault(attribute, attribute.defaultValue);
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new HashMap<>();

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public MutableAttribute func_233814_a_(Attribute attribute) {
            return func_233815_a_(attribute, attribute.defaultValue);
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(new HashMap<>(values));
        }
    }
}
