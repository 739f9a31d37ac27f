// Stand-in for Minecraft (host): draws a living entity with a model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

public abstract class LivingRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    protected M field_77045_g;

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        field_77045_g = model;
    }

    protected float func_225625_b_(T entity, float partialTicks) {
        return 0;
    }

    protected float func_77040_d(T entity, float partialTicks) {
        return entity.swingProgress;
    }

    /** Turns the model to face the body's yaw. */
    protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Only yaw here; Minecraft also tilts dying and sleeping entities.
        matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, rotationYaw - 180.0F, true));
    }

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTicks) {
    }

    protected float func_77044_a(T entity, float partialTicks) {
        return entity.age + partialTicks;
    }

    protected boolean func_225622_a_(T entity) {
        return !entity.invisible;
    }

    /** Null when nothing of the entity is shown. */
    protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing) {
        // One type for every shown case; Minecraft picks by visible, translucent or glowing.
        return visible || translucent || glowing ? RenderType.ENTITY : null;
    }
}
