// Stand-in for Minecraft (host): a particle with no settings.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
    public final String name;

    public BasicParticleType(String name) {
        this.name = name;
    }
}
