// Stand-in for Minecraft (host): a particle that can be spawned.
package net.minecraft.particles;

public interface IParticleData {
}
