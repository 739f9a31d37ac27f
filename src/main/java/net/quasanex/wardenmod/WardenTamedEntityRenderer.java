/*
 * Draws the tamed warden by rendering each group of ModelRegistry.warden under its own transform,
 * driven by the angles of a BipedModel that is posed but never drawn. The constructor measures
 * every named group's bounding box once into centerPoint. Each frame, the render method poses the
 * biped, derives extra body and head angles from it, and rotates groups whose lowercase name
 * contains head, body, arm or leg around pivots taken from those stored boxes. The entity's
 * lastTick and lastRenderYaw fields carry timing and yaw smoothing from one frame to the next.
 */
package net.quasanex.wardenmod;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.richdigitsmods.client.model.obj.Face;
import net.richdigitsmods.client.model.obj.GroupObject;
import net.richdigitsmods.client.model.obj.Vertex;

public class WardenTamedEntityRenderer extends LivingRenderer<WardenTamedEntity, BipedModel<WardenTamedEntity>> {

    /**
     * Texture that func_110775_a returns for every entity, whatever its state.
     */
    public static ResourceLocation rl = new ResourceLocation("wardenmod", "textures/entity/warden.png");
    public static ResourceLocation rl2 = new ResourceLocation("wardenmod", "textures/entity/warden2.png");
    /**
     * Maps a group name to nine keys: minX, minY, minZ, maxX, maxY, maxZ, centerX, centerY and
     * centerZ. It is filled once in the constructor and only read while rendering.
     */
    HashMap<String, HashMap<String, Double>> centerPoint = new HashMap<String, HashMap<String, Double>>();
    private static final float DEGREES_PER_RADIAN = 57.29578F;

    public WardenTamedEntityRenderer(EntityRendererManager renderManager) {
        super(renderManager, new BipedModel<>(2.0f), 0.25f);
        // Compute the bounding box and center of every model group
        for(GroupObject go : ModelRegistry.warden){
            // Sentinel bounds that any real vertex replaces. A group with no vertices keeps them,
            // so its min stays above its max and its center works out to 0.
            double minX = 100000.0;
            double maxX = -100000.0;
            double minY = 100000.0;
            double maxY = -100000.0;
            double minZ = 100000.0;
            double maxZ = -100000.0;

            // Groups sharing a name start from the box already stored, so their boxes merge into
            // one covering all of them.
            if(centerPoint.containsKey(go.name)){
                HashMap<String, Double> coord = centerPoint.get(go.name);

                minX = coord.get("minX");
                maxX = coord.get("maxX");
                minY = coord.get("minY");
                maxY = coord.get("maxY");
                minZ = coord.get("minZ");
                maxZ = coord.get("maxZ");
            }

            for(Face face : go.faces){

                for(Vertex vert : face.vertices){
                    if(vert.x < minX) minX = vert.x;
                    if(vert.y < minY) minY = vert.y;
                    if(vert.z < minZ) minZ = vert.z;
                    if(vert.x > maxX) maxX = vert.x;
                    if(vert.y > maxY) maxY = vert.y;
                    if(vert.z > maxZ) maxZ = vert.z;
                }

            }
            HashMap<String, Double> map = new HashMap<String, Double>();
            map.put("minX", minX);
            map.put("minY", minY);
            map.put("minZ", minZ);
            map.put("maxX", maxX);
            map.put("maxY", maxY);
            map.put("maxZ", maxZ);
            // Each center is the midpoint of its box; x from -0.3 to 0.5 gives centerX 0.1.
            map.put("centerX", (minX + maxX) / 2);
            map.put("centerY", (minY + maxY) / 2);
            map.put("centerZ", (minZ + maxZ) / 2);
            centerPoint.put(go.name, map);
        }
    }

    @Override
    public ResourceLocation func_110775_a(WardenTamedEntity entity) {
        return rl;
    }

    /**
     * Combines the u value with a flag that is true while field_70737_aN or field_70725_aQ is
     * above zero; this renderer calls it with u = 0.
     */
    public static int getPackedOverlay(WardenTamedEntity entity, float u) {
        return OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(u), OverlayTexture.func_229202_a_(entity.field_70737_aN > 0 || entity.field_70725_aQ > 0));
    }

    @Override
    protected float func_225625_b_(WardenTamedEntity entity, float partialTicks) {
        // Returns 0 for every entity and partial tick.
        return 0.0F;
    }

    @Override
    public void func_225623_a_(WardenTamedEntity entityIn, float entityYaw, float partialTicks,
            MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Wall-clock milliseconds since the last render of this entity, in seconds. For example,
        // 50 ms gives 0.05, which later sets the yaw smoothing factor.
        long thisTick = System.currentTimeMillis();
        double elapsed = (thisTick - entityIn.lastTick);
        float tickTime = (float)(elapsed / 1000.0);
        entityIn.lastTick = thisTick;

        matrixStackIn.func_227860_a_();
        this.field_77045_g.field_217112_c = this.func_77040_d(entityIn, partialTicks);
        boolean shouldSit = entityIn.func_184218_aH() && entityIn.func_184187_bx() != null && entityIn.func_184187_bx().shouldRiderSit();
        this.field_77045_g.field_217113_d = shouldSit;
        this.field_77045_g.field_217114_e = entityIn.func_70631_g_();
        float bodyYaw = MathHelper.func_219805_h(partialTicks, entityIn.field_70760_ar, entityIn.field_70761_aq);
        float headYaw = MathHelper.func_219805_h(partialTicks, entityIn.field_70758_at, entityIn.field_70759_as);
        float netHeadYaw = headYaw - bodyYaw;
        // Applies when riding a living mount: the head's offset from the mount's yaw is clamped to
        // ±85 degrees. Past 50 degrees (2500 = 50²), the body follows by a further fifth. For
        // example, head 100 and mount 0 clamp to 85, body becomes 15 + 17 = 32, and netHeadYaw
        // becomes 68.
        if (shouldSit && entityIn.func_184187_bx() instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity) entityIn.func_184187_bx();
            bodyYaw = MathHelper.func_219805_h(partialTicks, livingentity.field_70760_ar, livingentity.field_70761_aq);
            netHeadYaw = headYaw - bodyYaw;
            float wrappedHeadYaw = MathHelper.func_76142_g(netHeadYaw);
            if (wrappedHeadYaw < -85.0F) {
                wrappedHeadYaw = -85.0F;
            }

            if (wrappedHeadYaw >= 85.0F) {
                wrappedHeadYaw = 85.0F;
            }

            bodyYaw = headYaw - wrappedHeadYaw;
            if (wrappedHeadYaw * wrappedHeadYaw > 2500.0F) {
                bodyYaw += wrappedHeadYaw * 0.2F;
            }

            netHeadYaw = headYaw - bodyYaw;
        }

        float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
        if (entityIn.func_213283_Z() == Pose.SLEEPING) {
            Direction direction = entityIn.func_213376_dz();
            if (direction != null) {
                // Shifts a sleeping entity against its facing direction by its standing value less
                // 0.1.
                float sleepOffset = entityIn.func_213307_e(Pose.STANDING) - 0.1F;
                matrixStackIn.func_227861_a_(-direction.func_82601_c() * sleepOffset, 0.0D, -direction.func_82599_e() * sleepOffset);
            }
        }

        // Halved before use, and the same halved value goes to func_225621_a_ and to the model's
        // func_225597_a_.
        float limbSwingAmount = this.func_77044_a(entityIn, partialTicks) / 2f;
        this.func_225621_a_(entityIn, matrixStackIn, limbSwingAmount, bodyYaw, partialTicks);
        matrixStackIn.func_227862_a_(-1.0F, -1.0F, 1.0F);
        this.func_225620_a_(entityIn, matrixStackIn, partialTicks);
        matrixStackIn.func_227861_a_(0.0D, -1.501F, 0.0D);
        float swingProgress = 0.0F;
        float limbSwing = 0.0F;
        // Sitting entities, or those failing func_70089_S, keep both values at 0. Children get
        // limbSwing tripled, and swingProgress is capped at 1.
        if (!shouldSit && entityIn.func_70089_S()) {
            swingProgress = MathHelper.func_219799_g(partialTicks, entityIn.field_184618_aE, entityIn.field_70721_aZ);
            limbSwing = entityIn.field_184619_aG - entityIn.field_70721_aZ * (1.0F - partialTicks);
            if (entityIn.func_70631_g_()) {
                limbSwing *= 3.0F;
            }

            if (swingProgress > 1.0F) {
                swingProgress = 1.0F;
            }
        }

        field_77045_g.func_212843_a_(entityIn, limbSwing, swingProgress, partialTicks);
        field_77045_g.func_225597_a_(entityIn, limbSwing, swingProgress, limbSwingAmount, netHeadYaw, pitch);
        Minecraft minecraft = Minecraft.func_71410_x();
        boolean isBodyVisible = this.func_225622_a_(entityIn);
        boolean isInvisibleToPlayer = !isBodyVisible && !entityIn.func_98034_c(minecraft.field_71439_g);
        boolean isGlowing = minecraft.func_238206_b_(entityIn);
        this.func_230496_a_(entityIn, isBodyVisible, isInvisibleToPlayer, isGlowing);
        matrixStackIn.func_227865_b_();
        // The first block only poses the biped. This second block holds all the transforms the
        // groups are drawn with.
        matrixStackIn.func_227860_a_();
        // Uses the texture from func_110775_a, which is always rl.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(func_110775_a(entityIn));
        matrixStackIn.func_227861_a_(0.0D, entityIn.func_213302_cg(), 0.0D);

        // Smoothly turn towards the current yaw
        entityIn.lastRenderYaw = MathHelper.func_219799_g(Math.min(1F, tickTime * 5F), entityIn.lastRenderYaw, entityIn.lastRenderYaw + MathHelper.func_76142_g(entityYaw - entityIn.lastRenderYaw));

        // Degrees are divided into radians because the last argument of the Quaternion constructor
        // is false.
        matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, MathHelper.func_76142_g(entityIn.lastRenderYaw) / DEGREES_PER_RADIAN, false));
        // Derives body and head angles, in radians as later given to the quaternions, from the
        // right leg's field_78795_f. A leg value of 0.6 gives body 0.3, body field_78808_h 0, head
        // field_78795_f 0.05 plus pitch in radians, and head field_78808_h 0.15.
        this.field_77045_g.field_78115_e.field_78795_f = Math.max(0F, this.field_77045_g.field_178721_j.field_78795_f / 3F) + 0.1F;
        this.field_77045_g.field_78115_e.field_78808_h = Math.max(0.25F, this.field_77045_g.field_78115_e.field_78795_f / 2F) - 0.25F;
        this.field_77045_g.field_78116_c.field_78795_f = Math.max(0.25F, this.field_77045_g.field_78115_e.field_78795_f) - 0.25F + pitch / DEGREES_PER_RADIAN;
        this.field_77045_g.field_78116_c.field_78808_h = Math.max(0F, this.field_77045_g.field_78115_e.field_78795_f / 2F);

        // Doubles a negative value and turns any positive one into 0; -0.3 becomes -0.6 and 0.4
        // becomes 0.
        this.field_77045_g.field_178723_h.field_78795_f = Math.min(0F, this.field_77045_g.field_178723_h.field_78795_f / 0.5F);

        int overlay = getPackedOverlay(entityIn, 0.0F);

        // Each group's transforms are applied between func_227860_a_ and the matching
        // func_227865_b_, so one group's rotations never carry into the next.
        for(GroupObject go : ModelRegistry.warden){
            matrixStackIn.func_227860_a_();
            Map<String, Double> offsets = null;
            // Takes the first key in HashMap iteration order that contains "body" as the shared
            // pivot. A group containing head, body or arm needs such a key to exist, or offsets is
            // null below.
            for(String key : centerPoint.keySet()){
                if(key.toLowerCase().contains("body")){
                    offsets = centerPoint.get(key);
                    break;
                }
            }
            ModelRenderer mr = field_77045_g.field_78115_e;

            // Upper parts rotate with the body around its bottom center
            if(go.name.toLowerCase().contains("head") || go.name.toLowerCase().contains("body") || go.name.toLowerCase().contains("arm")){
                matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("minY"), offsets.get("centerZ"));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, mr.field_78808_h, false));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, mr.field_78796_g, false));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, mr.field_78795_f, false));
                matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("minY"), -offsets.get("centerZ"));
            }

            // From here on, each branch pivots on the current group's own box rather than the
            // body's.
            offsets = centerPoint.get(go.name);

            if(go.name.toLowerCase().contains("head")){
                mr = field_77045_g.field_78116_c;
                // When field_78806_j is false, this part's own rotation is skipped, but drawing
                // still depends only on the body's flag below.
                if(mr.field_78806_j) {
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("minY"), offsets.get("centerZ"));
                    // Head angles are turned into degrees, passed through func_76142_g, then
                    // clamped to ±75 around field_229180_c_ and ±25 around field_229179_b_. The
                    // true argument makes the quaternions read degrees.
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, MathHelper.func_76142_g(mr.field_78808_h * DEGREES_PER_RADIAN), true));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, Math.max(Math.min(MathHelper.func_76142_g(mr.field_78796_g * DEGREES_PER_RADIAN), 75F), -75F), true));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, Math.max(Math.min(MathHelper.func_76142_g(mr.field_78795_f * DEGREES_PER_RADIAN), 25F), -25F), true));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("minY"), -offsets.get("centerZ"));
                }
            } else if (go.name.toLowerCase().contains("rightarm")){
                mr = field_77045_g.field_178723_h;
                if(mr.field_78806_j) {
                    // The right arm pivots on its box's maxX, maxY corner edge and is then raised
                    // by 0.025 after the rotation.
                    matrixStackIn.func_227861_a_(offsets.get("maxX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, mr.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, mr.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, mr.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("maxX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                    matrixStackIn.func_227861_a_(0.0D, 0.025F, 0.0D);
                }
            } else if (go.name.toLowerCase().contains("leftarm")){
                mr = field_77045_g.field_178724_i;
                if(mr.field_78806_j) {
                    // The left arm mirrors the right, pivoting on minX instead of maxX and without
                    // the extra shift.
                    matrixStackIn.func_227861_a_(offsets.get("minX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, mr.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, mr.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, mr.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("minX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            } else if (go.name.toLowerCase().contains("rightleg")){
                mr = field_77045_g.field_178721_j;
                if(mr.field_78806_j) {
                    // Both legs pivot at the top center of their own box (centerX, maxY, centerZ)
                    // and skip the body rotation.
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, mr.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, mr.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, mr.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            } else if (go.name.toLowerCase().contains("leftleg")){
                mr = field_77045_g.field_178722_k;
                if(mr.field_78806_j) {
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, mr.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, mr.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, mr.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            }

            // Every group, legs included, is drawn only while the body part's field_78806_j is
            // true.
            mr = field_77045_g.field_78115_e;
            if(mr.field_78806_j) {
                // The last argument is true when func_110143_aJ divided by func_110138_aP is at
                // most 0.1; for example, 2 of 20 gives exactly 0.1.
                go.render(
                        bufferIn,
                        overlay,
                        packedLightIn,
                        matrixStackIn.func_227866_c_(),
                        entityIn.func_110143_aJ() / entityIn.func_110138_aP() <= 0.1F
                );
            }

            matrixStackIn.func_227865_b_();
        }

        // Closes the block opened before the group loop.
        matrixStackIn.func_227865_b_();

    }
}
