// Stand-in for Minecraft (host): the client, with its player and texture manager.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public PlayerEntity field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public boolean func_238206_b_(Entity entity) {
        return entity.glowing;
    }
}
