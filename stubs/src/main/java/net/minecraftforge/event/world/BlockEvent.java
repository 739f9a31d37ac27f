// Stand-in for Forge (host): events about a block.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /** Posted on the game bus when a player breaks a block. */
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        public BreakEvent(PlayerEntity player) {
            this.player = player;
        }

        public PlayerEntity getPlayer() {
            return player;
        }
    }
}
