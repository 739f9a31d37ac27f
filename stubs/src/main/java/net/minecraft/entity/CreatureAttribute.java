// Stand-in for Minecraft (host): the kind of creature, for weapons that favour one.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute UNDEFINED = new CreatureAttribute();
    public static final CreatureAttribute field_223223_b_ = new CreatureAttribute();
}
