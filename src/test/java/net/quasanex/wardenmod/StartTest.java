/*
 * Checks in one test what client-side loading leaves registered. It checks the two entity types
 * under their ids, their sizes, tracking settings and attributes. It also checks the five sound
 * events against sounds.json, the sound and block values cached on the entity classes, the model's
 * group count and the renderer each type gets.
 */
package net.quasanex.wardenmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Loader;

public class StartTest {
    @BeforeClass
    public static void load() throws Exception {
        Loader.load(WardenMod.class, Dist.CLIENT);
    }

    @Test
    public void clientStartRegistersTypesAttributesSoundsHoldersModelAndRenderers() {
        EntityType<?> wild = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("wardenmod", "warden"));
        EntityType<?> tamed = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("wardenmod", "wardentamed"));
        // assertSame makes sure the registry holds the very objects the CommonProxy holders
        // return, not equal copies.
        assertSame(CommonProxy.WARDENENTITY.get(), wild);
        assertSame(CommonProxy.WARDENTAMEDENTITY.get(), tamed);
        // Both types share the same box, 1.5 wide and 3.25 high, the same tracking settings and
        // four of their attribute values.
        for (EntityType<?> type : new EntityType<?>[] { wild, tamed }) {
            assertEquals(1.5F, type.width, 0);
            assertEquals(3.25F, type.height, 0);
            assertEquals(80, type.trackingRange);
            assertEquals(1, type.updateInterval);
            assertTrue(type.velocityUpdates);
            assertSame(EntityClassification.MONSTER, type.classification);
            AttributeModifierMap attributes = GlobalEntityTypeAttributes.get(type);
            assertEquals(250, attributes.getValue(Attributes.field_233818_a_), 0);
            assertEquals(15, attributes.getValue(Attributes.field_233819_b_), 0);
            assertEquals(0.23, attributes.getValue(Attributes.field_233821_d_), 1e-6);
            assertEquals(2, attributes.getValue(Attributes.field_233826_i_), 0);
        }
        // The types differ only in field_233823_f_: 50 for the wild type, 25 for the tamed one.
        assertEquals(50, GlobalEntityTypeAttributes.get(wild).getValue(Attributes.field_233823_f_), 0);
        assertEquals(25, GlobalEntityTypeAttributes.get(tamed).getValue(Attributes.field_233823_f_), 0);

        // The \A delimiter makes the whole resource one token; a missing file makes the stream
        // null, and the Scanner constructor then throws NullPointerException.
        String sounds = new Scanner(StartTest.class.getResourceAsStream("/assets/wardenmod/sounds.json"), "UTF-8").useDelimiter("\\A").next();
        for (String name : new String[] { "wardenambientsound", "wardenhurtsound", "wardenimmunesound", "wardendeathsound", "wardenfallsound" }) {
            assertNotNull(name, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("wardenmod", name)));
            // The name is searched for inside quotes, so a longer name that merely contains it
            // does not count.
            assertTrue(name, sounds.contains("\"" + name + "\""));
        }
        assertNotNull(StartTest.class.getResource("/assets/wardenmod/sounds/silent.ogg"));
        SoundEvent ambient = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("wardenmod", "wardenambientsound"));
        // Both entity classes must hold the registry's own ambient sound object, and both must use
        // the warped_nylium block from the registry.
        assertSame(ambient, WardenEntity.ambientSound);
        assertSame(ambient, WardenTamedEntity.ambientSound);
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("wardenmod", "wardenimmunesound")), WardenTamedEntity.immuneSound);
        assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "warped_nylium")), WardenEntity.BLOCK);
        assertSame(WardenEntity.BLOCK, WardenTamedEntity.BLOCK);

        // Six groups, matching the six names ClientTest expects.
        assertEquals(6, ModelRegistry.warden.size());
        EntityRendererManager manager = new EntityRendererManager();
        assertTrue(manager.renderers.get(wild) instanceof WardenEntityRenderer);
        assertTrue(manager.renderers.get(tamed) instanceof WardenTamedEntityRenderer);
    }
}
