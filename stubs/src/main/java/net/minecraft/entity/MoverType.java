// Stand-in for Minecraft (host): what moves an entity.
package net.minecraft.entity;

public enum MoverType {
    PLAYER
}
