// Stand-in for Minecraft (host): the items the mod names.
package net.minecraft.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item field_151061_bv = new Item();
    public static final Item field_151079_bi = new Item();
}
