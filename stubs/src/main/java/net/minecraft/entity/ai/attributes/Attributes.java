// Stand-in for Minecraft (host): the attributes the mod sets.
package net.minecraft.entity.ai.attributes;

/**
 * No bounds here; Minecraft clamps each value to a range.
 */
public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute("max_health", 20);
    public static final Attribute field_233819_b_ = new Attribute("follow_range", 32);
    public static final Attribute field_233821_d_ = new Attribute("movement_speed", 0.7);
    public static final Attribute field_233823_f_ = new Attribute("attack_damage", 2);
    public static final Attribute field_233826_i_ = new Attribute("armor", 0);
    public static final Attribute field_233829_l_ = new Attribute("spawn_reinforcements", 0);
}
