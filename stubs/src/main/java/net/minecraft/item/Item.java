// Stand-in for Minecraft (host): a kind of item.
package net.minecraft.item;

public class Item {
}
