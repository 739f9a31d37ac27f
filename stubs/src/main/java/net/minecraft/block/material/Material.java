// Stand-in for Minecraft (host): what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151580_n = new Material();
    public static final Material field_151595_p = new Material();
}
