// Stand-in for Minecraft (host): how an entity stands.
package net.minecraft.entity;

public enum Pose {
    STANDING, SLEEPING
}
