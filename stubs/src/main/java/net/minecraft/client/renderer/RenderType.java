// Stand-in for Minecraft (host): how drawn vertices are shown.
package net.minecraft.client.renderer;

public class RenderType {
    public static final RenderType ENTITY = new RenderType();
}
