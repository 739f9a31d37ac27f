/*
 * Renders the warden by drawing each group of the model in ModelRegistry.warden, posed with joint
 * angles taken from a biped model. The constructor measures every group's bounding box and centre
 * once and stores them in centerPoint by group name. The render method first lets the biped model
 * work out its animation angles, then derives extra body and head angles from them. It then draws
 * each group, using corners of the stored boxes as pivots so each group turns about its joint.
 * Each frame it reads and rewrites the entity's lastTick and lastRenderYaw to measure wall-clock
 * time and smooth turning.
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

public class WardenEntityRenderer extends LivingRenderer<WardenEntity, BipedModel<WardenEntity>> {

    /**
     * The texture that func_110775_a returns for every entity, and so the one bound before the
     * groups are drawn.
     */
    public static ResourceLocation rl = new ResourceLocation("wardenmod", "textures/entity/warden.png");
    public static ResourceLocation rl2 = new ResourceLocation("wardenmod", "textures/entity/warden2.png");
    /**
     * Group name mapped to nine values: minX, minY, minZ, maxX, maxY, maxZ and centerX, centerY,
     * centerZ, all in the model's own coordinates.
     */
    HashMap<String, HashMap<String, Double>> centerPoint = new HashMap<>();

    /**
     * 180/π; multiplying radians by it gives degrees, dividing degrees by it gives radians.
     */
    private static final float DEGREES_PER_RADIAN = 57.29578F;


    public WardenEntityRenderer(EntityRendererManager renderManager) {
        // The biped model supplies joint angles and flags only; the shown render method never
        // draws its own geometry.
        super(renderManager, new BipedModel<>(2f), 0.25f);
        // compute the bounding box and center of every model group
        for (GroupObject group : ModelRegistry.warden) {
            // The ±100000 starting bounds are replaced by the first vertex inside that range; a
            // group with no faces keeps them and gets centre (100000 + -100000)/2 = 0 on each
            // axis.
            double minX = 100000, maxX = -100000, minY = 100000, maxY = -100000, minZ = 100000, maxZ = -100000;
            // When an earlier group had the same name, its box is reloaded so this group's
            // vertices widen it, and the merged box is stored back under that name.
            if (centerPoint.containsKey(group.name)) {
                HashMap<String, Double> coord = centerPoint.get(group.name);
                minX = coord.get("minX");
                maxX = coord.get("maxX");
                minY = coord.get("minY");
                maxY = coord.get("maxY");
                minZ = coord.get("minZ");
                maxZ = coord.get("maxZ");
            }
            for (Face face : group.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < minX)
                        minX = vert.x;
                    if (vert.y < minY)
                        minY = vert.y;
                    if (vert.z < minZ)
                        minZ = vert.z;
                    if (vert.x > maxX)
                        maxX = vert.x;
                    if (vert.y > maxY)
                        maxY = vert.y;
                    if (vert.z > maxZ)
                        maxZ = vert.z;
                }
            }
            HashMap<String, Double> map = new HashMap<>();
            map.put("minX", minX);
            map.put("minY", minY);
            map.put("minZ", minZ);
            map.put("maxX", maxX);
            map.put("maxY", maxY);
            map.put("maxZ", maxZ);
            // Each centre is the midpoint of its axis, e.g. x from -0.5 to 1.5 gives centerX 0.5.
            map.put("centerX", (minX + maxX) / 2);
            map.put("centerY", (minY + maxY) / 2);
            map.put("centerZ", (minZ + maxZ) / 2);

            centerPoint.put(group.name, map);
        }
    }

    @Override
    public ResourceLocation func_110775_a(WardenEntity entity) {
        return rl;
    }

    public static int getPackedOverlay(WardenEntity livingEntityIn, float uIn) {
        // The second part of the overlay is a flag that is true when either field_70737_aN or
        // field_70725_aQ on the entity is positive.
        return OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(uIn), OverlayTexture.func_229202_a_(livingEntityIn.field_70737_aN > 0 || livingEntityIn.field_70725_aQ > 0));
    }

    @Override
    protected float func_225625_b_(WardenEntity livingEntityIn, float partialTicks) {
        return 0f;
    }

    @Override
    public void func_225623_a_(WardenEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Real time in seconds since this entity was last rendered; it drives the yaw smoothing
        // below, so turning speed follows frame time, not game ticks.
        long thisTick = System.currentTimeMillis();
        double elapsed = thisTick-entityIn.lastTick;
        float tickTime = (float)(elapsed/1000.0f);
        // Stored at once so the next frame measures from this one.
        entityIn.lastTick = thisTick;

        // This first phase only sets the biped model's animation state; nothing is drawn until the
        // second phase opened further down.
        matrixStackIn.func_227860_a_();
        BipedModel<WardenEntity> bipedmodel = this.field_77045_g;

        bipedmodel.field_217112_c = this.func_77040_d(entityIn, partialTicks);

        // Seated only when the first check holds and there is a non-null vehicle whose
        // shouldRiderSit() returns true.
        boolean shouldSit = entityIn.func_184218_aH() && (entityIn.func_184187_bx() != null && entityIn.func_184187_bx().shouldRiderSit());
        bipedmodel.field_217113_d = shouldSit;
        bipedmodel.field_217114_e = entityIn.func_70631_g_();
        float bodyYaw = MathHelper.func_219805_h(partialTicks, entityIn.field_70760_ar, entityIn.field_70761_aq);
        float headYaw = MathHelper.func_219805_h(partialTicks, entityIn.field_70758_at, entityIn.field_70759_as);
        float netHeadYaw = headYaw - bodyYaw;
        // On a living vehicle, body yaw comes from the vehicle, the head's relative yaw is wrapped
        // and clamped to [-85, 85], and beyond 50 degrees (50² = 2500) the body turns a further
        // 20% toward the head. Example: a relative yaw of 80 gives bodyYaw = headYaw - 80 + 16, so
        // netHeadYaw ends at 64.
        if (shouldSit && entityIn.func_184187_bx() instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)entityIn.func_184187_bx();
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
        // A sleeping entity with a direction is shifted against that direction by the STANDING
        // value minus 0.1.
        if (entityIn.func_213283_Z() == Pose.SLEEPING) {
            Direction direction = entityIn.func_213376_dz();
            if (direction != null) {
                float sleepOffset = entityIn.func_213307_e(Pose.STANDING) - 0.1F;
                matrixStackIn.func_227861_a_(-direction.func_82601_c() * sleepOffset, 0.0D, -direction.func_82599_e() * sleepOffset);
            }
        }

        // Halved before being passed both to the rotation call below and as the fourth argument of
        // the model's angle setup.
        float limbSwingAmount = this.func_77044_a(entityIn, partialTicks)/2f;
        this.func_225621_a_(entityIn, matrixStackIn, limbSwingAmount, bodyYaw, partialTicks);
        matrixStackIn.func_227862_a_(-1.0F, -1.0F, 1.0F);
        this.func_225620_a_(entityIn, matrixStackIn, partialTicks);
        matrixStackIn.func_227861_a_(0.0D, -1.501F, 0.0D);
        float swingProgress = 0.0F;
        float limbSwing = 0.0F;
        // The limb values stay 0 when seated or when func_70089_S() is false, so the model's limbs
        // hold still.
        if (!shouldSit && entityIn.func_70089_S()) {
            swingProgress = MathHelper.func_219799_g(partialTicks, entityIn.field_184618_aE, entityIn.field_70721_aZ);
            limbSwing = entityIn.field_184619_aG - entityIn.field_70721_aZ * (1.0F - partialTicks);
            // Limb swing is tripled when func_70631_g_() is true, the same flag stored on the
            // model above.
            if (entityIn.func_70631_g_()) {
                limbSwing *= 3.0F;
            }

            if (swingProgress > 1.0F) {
                swingProgress = 1.0F;
            }
        }


        // The model computes its part angles here; the code below reads those angles back from its
        // parts.
        bipedmodel.func_212843_a_(entityIn, limbSwing, swingProgress, partialTicks);
        bipedmodel.func_225597_a_(entityIn, limbSwing, swingProgress, limbSwingAmount, netHeadYaw, pitch);



        Minecraft minecraft = Minecraft.func_71410_x();
        boolean isBodyVisible = this.func_225622_a_(entityIn);
        boolean isInvisibleToPlayer = !isBodyVisible && !entityIn.func_98034_c(minecraft.field_71439_g);
        boolean isGlowing = minecraft.func_238206_b_(entityIn);

        // The return value is discarded; only the call itself is made.
        this.func_230496_a_(entityIn, isBodyVisible, isInvisibleToPlayer, isGlowing);






        matrixStackIn.func_227865_b_();

        // Second phase: bind the texture, raise by func_213302_cg(), turn by the smoothed yaw,
        // then draw every group.
        matrixStackIn.func_227860_a_();
        Minecraft.func_71410_x().field_71446_o.func_110577_a(this.func_110775_a(entityIn));
        matrixStackIn.func_227861_a_(0.0f, entityIn.func_213302_cg(), 0.0f);
        // smoothly turn the rendered yaw towards the entity yaw
        entityIn.lastRenderYaw = MathHelper.func_219799_g(Math.min(1.0f, tickTime * 5.0f), entityIn.lastRenderYaw, entityIn.lastRenderYaw + MathHelper.func_76142_g(entityYaw - entityIn.lastRenderYaw));

        // A Quaternion whose last argument is false takes radians, hence the division; the head
        // rotations below pass true and take degrees.
        matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, MathHelper.func_76142_g(entityIn.lastRenderYaw)/DEGREES_PER_RADIAN, false));

        // Body bend follows the part used for "rightleg" groups: a leg X angle of 0.6 gives body X
        // 0.3 and body Z max(0.25, 0.15) - 0.25 = 0, while 1.5 gives X 0.6 and Z 0.05.
        bipedmodel.field_78115_e.field_78795_f = Math.max(0.0f, bipedmodel.field_178721_j.field_78795_f/3f)+0.1f;
        bipedmodel.field_78115_e.field_78808_h = Math.max(0.25f, bipedmodel.field_78115_e.field_78795_f/2f)-0.25f;

        // Head X angle adds the pitch in radians to whatever body X exceeds 0.25; head Z is half
        // of body X, never below 0.
        bipedmodel.field_78116_c.field_78795_f = Math.max(0.25f, bipedmodel.field_78115_e.field_78795_f)-0.25f + pitch/DEGREES_PER_RADIAN;
        bipedmodel.field_78116_c.field_78808_h = Math.max(0f, bipedmodel.field_78115_e.field_78795_f/2f);

        // The X angle of the part used for "rightarm" groups is doubled and capped at 0, e.g. -0.3
        // becomes -0.6 and 0.2 becomes 0.
        bipedmodel.field_178723_h.field_78795_f = Math.min(0f, bipedmodel.field_178723_h.field_78795_f/0.5f);


        // One overlay value, with u of 0, is shared by all groups.
        int packedOverlay = getPackedOverlay(entityIn, 0.0F);
        for (GroupObject group : ModelRegistry.warden) {
            // Each group gets its own bracket, so one group's pivot transforms never carry over to
            // the next.
            matrixStackIn.func_227860_a_();
            Map<String,Double> offsets = null;
            // The first key containing "body" in the HashMap's iteration order is used; that body
            // box supplies the shared pivot for the body bend.
            for (String key : centerPoint.keySet()) {
                if (key.toLowerCase().contains("body")) {
                    offsets = centerPoint.get(key);
                    break;
                }
            }
            ModelRenderer part = bipedmodel.field_78115_e;
            // Head, body and arm groups (the case-insensitive "arm" test also matches "rightarm"
            // and "leftarm") first turn with the body part's Z, Y, X angles about the body box's
            // centre X/Z and minY, so they follow the bend; legs skip this.
            if (group.name.toLowerCase().contains("head") || group.name.toLowerCase().contains("body") || group.name.toLowerCase().contains("arm")) {
                // Applying the offsets, rotating, then applying the negated offsets makes each
                // rotation pivot about that point instead of the origin.
                matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("minY"), offsets.get("centerZ"));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, part.field_78808_h, false));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, part.field_78796_g, false));
                matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, part.field_78795_f, false));
                matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("minY"), -offsets.get("centerZ"));
            }

            // From here the pivot comes from the group's own box.
            offsets = centerPoint.get(group.name);

            // Head angles are converted to degrees and wrapped; yaw is clamped to ±75 and pitch to
            // ±25, e.g. a yaw of 1.5 rad (about 85.9°) becomes 75. Z is not clamped.
            if (group.name.toLowerCase().contains("head")) {
                part = bipedmodel.field_78116_c;
                if (part.field_78806_j) {
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("minY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, MathHelper.func_76142_g(part.field_78808_h * DEGREES_PER_RADIAN), true));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, Math.max(Math.min(MathHelper.func_76142_g(part.field_78796_g * DEGREES_PER_RADIAN), 75f), -75f), true));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, Math.max(Math.min(MathHelper.func_76142_g(part.field_78795_f * DEGREES_PER_RADIAN), 25f), -25f), true));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("minY"), -offsets.get("centerZ"));
                }
            } else if (group.name.toLowerCase().contains("rightarm")) {
                part = bipedmodel.field_178723_h;
                if (part.field_78806_j) {
                    // Right arm pivots at its box's maxX, maxY, centerZ corner, then gets an extra
                    // 0.025 shift in Y.
                    matrixStackIn.func_227861_a_(offsets.get("maxX"), offsets.get("maxY"), offsets.get("centerZ"));


                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, part.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, part.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, part.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("maxX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                    matrixStackIn.func_227861_a_(0f, 0.025f, 0f);
                }
            } else if (group.name.toLowerCase().contains("leftarm")) {
                part = bipedmodel.field_178724_i;
                if (part.field_78806_j) {
                    // Left arm pivots on the opposite side, at minX.
                    matrixStackIn.func_227861_a_(offsets.get("minX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, part.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, part.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, part.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("minX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            } else if (group.name.toLowerCase().contains("rightleg")) {
                part = bipedmodel.field_178721_j;
                if (part.field_78806_j) {
                    // Each leg pivots at the centre of its box on the maxY face.
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, part.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, part.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, part.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            } else if (group.name.toLowerCase().contains("leftleg")) {
                part = bipedmodel.field_178722_k;
                if (part.field_78806_j) {
                    matrixStackIn.func_227861_a_(offsets.get("centerX"), offsets.get("maxY"), offsets.get("centerZ"));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229183_f_, part.field_78808_h, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229180_c_, part.field_78796_g, false));
                    matrixStackIn.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, part.field_78795_f, false));
                    matrixStackIn.func_227861_a_(-offsets.get("centerX"), -offsets.get("maxY"), -offsets.get("centerZ"));
                }
            }

            // Drawing depends on the body part's field_78806_j for every group, not on the group's
            // own part.
            part = bipedmodel.field_78115_e;
            if (part.field_78806_j) {

                // The last argument is true when health is at most 10% of maximum, e.g. 20 of 200.
                group.render(bufferIn, packedOverlay, packedLightIn, matrixStackIn.func_227866_c_(), entityIn.func_110143_aJ() / entityIn.func_110138_aP() <= 0.1F);
            }
            matrixStackIn.func_227865_b_();
        }

        // Closes the second phase opened before the texture was bound.
        matrixStackIn.func_227865_b_();
    }
}
