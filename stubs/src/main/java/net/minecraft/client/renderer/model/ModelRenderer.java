// Stand-in for Minecraft (host): one part of a model, with its angles in radians.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
}
