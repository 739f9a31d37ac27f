// Stand-in for Minecraft (host): what dealt some damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public final Entity attacker;
    private final boolean projectile;

    public DamageSource(Entity attacker, boolean projectile) {
        this.attacker = attacker;
        this.projectile = projectile;
    }

    public boolean func_76352_a() {
        return projectile;
    }
}
