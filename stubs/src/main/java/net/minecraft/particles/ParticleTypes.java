// Stand-in for Minecraft (host): the particles the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197633_z = new BasicParticleType("heart");
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
}
