// Stand-in for Minecraft (host): a two-legged model whose parts are posed from the entity's movement.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> {
    public final ModelRenderer field_78116_c = new ModelRenderer();
    public final ModelRenderer field_78115_e = new ModelRenderer();
    public final ModelRenderer field_178723_h = new ModelRenderer();
    public final ModelRenderer field_178724_i = new ModelRenderer();
    public final ModelRenderer field_178721_j = new ModelRenderer();
    public final ModelRenderer field_178722_k = new ModelRenderer();
    public float field_217112_c;
    public boolean field_217113_d;
    public boolean field_217114_e;

    public BipedModel(float modelSize) {
    }

    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /** The head follows yaw and pitch in degrees; arms and legs swing opposite ways with limbSwing. */
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        field_78116_c.field_78796_g = (float) Math.toRadians(netHeadYaw);
        field_78116_c.field_78795_f = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_178723_h.field_78795_f = -swing;
        field_178724_i.field_78795_f = swing;
        field_178721_j.field_78795_f = swing * 1.4F;
        field_178722_k.field_78795_f = -swing * 1.4F;
    }
}
