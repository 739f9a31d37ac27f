// Stand-in for Minecraft (host): a named value of a living entity, with a default.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    public final String name;
    public final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
