/*
 * Tests the client side of the mod once loading has run. It checks the shared warden model's group
 * names and bounds, and checks that the model is set up only once. It renders both warden types
 * into a buffer and inspects the returned vertex arrays. It also checks how the rendered yaw
 * follows the entity and how a bad OBJ line is reported. Loader.load must run before the rest,
 * because ModelRegistry.warden, the CommonProxy types and the renderers all come from it; the
 * static manager built afterwards is shared by every test.
 */
package net.quasanex.wardenmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.richdigitsmods.client.model.obj.Face;
import net.richdigitsmods.client.model.obj.GroupObject;
import net.richdigitsmods.client.model.obj.Vertex;
import net.richdigitsmods.client.model.obj.WavefrontObject;
import standin.Loader;

public class ClientTest {
    private static EntityRendererManager manager;

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(WardenMod.class, Dist.CLIENT);
        // The manager is built after loading so that it picks up the renderers registered then;
        // StartTest checks that a manager made at this point holds them.
        manager = new EntityRendererManager();
    }

    /** The vertices drawn for a new entity of the type, after setup, rendered with that yaw. */
    private static List<float[]> render(EntityType<? extends LivingEntity> type, float yaw, Consumer<LivingEntity> setup) {
        LivingEntity entity = type.create(new World(true));
        setup.accept(entity);
        IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
        // The returned list holds one float array per vertex drawn with RenderType.ENTITY; the
        // tests read slot 1, 4, 6 and 7 of each array, and expect slot 7 to echo the 0xF000F0
        // passed here.
        manager.getRenderer(entity).func_225623_a_(entity, yaw, 1, new MatrixStack(), buffer, 0xF000F0);
        return buffer.getBuffer(RenderType.ENTITY);
    }

    @Test
    public void theModelIsRenamedCentredAndScaledOnce() {
        Set<String> names = new TreeSet<>();
        // The ±1000 starting values only work while every model vertex lies inside that range.
        float[] min = { 1000, 1000, 1000 }, max = { -1000, -1000, -1000 };
        for (GroupObject group : ModelRegistry.warden) {
            names.add(group.name);
            for (Face face : group.faces) {
                for (Vertex v : face.vertices) {
                    float[] xyz = { v.x, v.y, v.z };
                    for (int i = 0; i < 3; i++) {
                        min[i] = Math.min(min[i], xyz[i]);
                        max[i] = Math.max(max[i], xyz[i]);
                    }
                }
            }
        }
        assertEquals(new TreeSet<>(Arrays.asList("body", "head", "leftarm", "leftleg", "rightarm", "rightleg")), names);
        // Worked bounds: y runs from -3.25 up to 0, which matches the 3.25 entity height StartTest
        // checks, and x is symmetric with width 2.5, so it runs from -1.25 to 1.25.
        assertEquals(0, max[1], 1e-6);
        assertEquals(-3.25, min[1], 1e-6);
        assertEquals(-min[0], max[0], 1e-6);
        assertEquals(-min[2], max[2], 1e-6);
        assertEquals(2.5, max[0] - min[0], 1e-6);

        // Registering again must keep the same set object and leave the first vertex's y exactly
        // unchanged (delta 0), so a second registration neither rebuilds nor moves the model
        // again.
        Set<GroupObject> before = ModelRegistry.warden;
        float y = before.iterator().next().faces.get(0).vertices[0].y;
        ModelRegistry.register(WardenMod.instance);
        assertSame(before, ModelRegistry.warden);
        assertEquals(y, ModelRegistry.warden.iterator().next().faces.get(0).vertices[0].y, 0);
    }

    @Test
    public void theWildWardenIsDrawnWhole() {
        drawsWholeModel(CommonProxy.WARDENENTITY.get());
    }

    @Test
    public void theTamedWardenIsDrawnWhole() {
        drawsWholeModel(CommonProxy.WARDENTAMEDENTITY.get());
    }

    private static void drawsWholeModel(EntityType<? extends LivingEntity> type) {
        List<float[]> plain = render(type, 0, e -> { });
        // Both types must emit the same 144 vertices, so both draw every group of the one shared
        // model.
        assertEquals(144, plain.size());
        assertEquals(WardenEntityRenderer.rl, Minecraft.func_71410_x().field_71446_o.bound);
        // Although the raw model lies between -3.25 and 0, the lowest drawn y must come out at 0,
        // so the renderer's transforms put the feet at that height.
        float feet = 1;
        for (float[] v : plain) {
            feet = Math.min(feet, v[1]);
            assertEquals(0xF000F0, (int) v[7]);
            assertEquals(1, v[4], 0);
        }
        assertEquals(0, feet, 1e-5);

        // Changing the yaw to 90 and the last tick to 200 ms ago must move the first vertex.
        assertFalse(Arrays.equals(plain.get(0), render(type, 90, e -> setLastTick(e, 200)).get(0)));
        // Setting these two fields to 1 must change at least one vertex; deepEquals compares every
        // array's contents.
        List<float[]> swinging = render(type, 0, e -> { e.field_184619_aG = 1; e.field_70721_aZ = 1; });
        assertFalse(Arrays.deepEquals(plain.toArray(), swinging.toArray()));
        // After func_70606_j(25), slot 4 of a vertex must drop from 1 to 0.4.
        assertEquals(0.4, render(type, 0, e -> e.func_70606_j(25)).get(0)[4], 1e-6);
        assertNotEquals(plain.get(0)[6], render(type, 0, e -> e.field_70737_aN = 5).get(0)[6], 0);
    }

    /**
     * The two entity classes each declare their own lastTick with no shared type, so the field is
     * reached through a cast; any entity that is not a WardenEntity is cast to WardenTamedEntity
     * and throws ClassCastException if it is neither.
     */
    private static void setLastTick(LivingEntity entity, long ago) {
        if (entity instanceof WardenEntity) {
            ((WardenEntity) entity).lastTick = System.currentTimeMillis() - ago;
        } else {
            ((WardenTamedEntity) entity).lastTick = System.currentTimeMillis() - ago;
        }
    }

    @Test
    public void theRenderedYawFollowsTheEntitysYawSmoothly() {
        WardenEntity warden = CommonProxy.WARDENENTITY.get().create(new World(true));
        setLastTick(warden, 100);
        manager.getRenderer(warden).func_225623_a_(warden, 90, 1, new MatrixStack(), new IRenderTypeBuffer.Impl(), 0);
        // Starting from 0 with a target of 90 and 100 ms elapsed, the rendered yaw must land
        // strictly between 20 and 70, so it moves only partway; the message shows the actual
        // value.
        assertTrue(warden.lastRenderYaw + "", warden.lastRenderYaw > 20 && warden.lastRenderYaw < 70);

        // After a long pause the rendered yaw reaches the entity's yaw and goes no further.
        setLastTick(warden, 2000);
        manager.getRenderer(warden).func_225623_a_(warden, 90, 1, new MatrixStack(), new IRenderTypeBuffer.Impl(), 0);
        assertEquals(90, warden.lastRenderYaw, 1e-3);
        WardenTamedEntity tamed = CommonProxy.WARDENTAMEDENTITY.get().create(new World(true));
        setLastTick(tamed, 2000);
        manager.getRenderer(tamed).func_225623_a_(tamed, 90, 1, new MatrixStack(), new IRenderTypeBuffer.Impl(), 0);
        assertEquals(90, tamed.lastRenderYaw, 1e-3);
    }

    @Test
    public void aBadLineNamesTheFileAndLine() {
        try {
            new WavefrontObject("bad.obj", new ByteArrayInputStream("g a\nv 1 2 x\n".getBytes()));
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("bad.obj line 2"));
            return;
        }
        // Reached only when no exception is thrown; any other exception type escapes the catch and
        // also fails the test.
        throw new AssertionError("no error");
    }
}
