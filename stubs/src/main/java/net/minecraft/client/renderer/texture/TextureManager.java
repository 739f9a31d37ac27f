// Stand-in for Minecraft (host): binds textures found on the class path.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) {
        if (TextureManager.class.getResource("/assets/" + location.namespace + "/" + location.path) == null) {
            throw new IllegalStateException("missing texture " + location);
        }
        bound = location;
    }
}
