// Stand-in for Minecraft (host): the kind of creature an entity type spawns as.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER
}
