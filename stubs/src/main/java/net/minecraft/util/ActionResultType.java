// Stand-in for Minecraft (host): the answer to a player's interaction.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, PASS
}
