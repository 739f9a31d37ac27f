// Stand-in for Minecraft (host): a player, with the flags the mob reads set by hand.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public boolean creative;

    public PlayerEntity(World world) {
        super(null, world);
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
