/*
 * Registers five sound events on the mod event bus, each under the wardenmod namespace with a
 * registry name equal to its sound location. WardenEntity's @ObjectHolder fields look these sounds
 * up by the same five ids.
 */
package net.quasanex.wardenmod;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="wardenmod", bus=Mod.EventBusSubscriber.Bus.MOD)
public class ModBus {
	@SubscribeEvent
	public static void onSoundRegister(RegistryEvent.Register<SoundEvent> re) {
        // Location and registry name must stay identical to the strings in WardenEntity's
        // @ObjectHolder annotations for those fields to be filled.
        re.getRegistry().register(
        		new SoundEvent(new ResourceLocation("wardenmod",
        				"wardenambientsound"))
        		.setRegistryName(new ResourceLocation("wardenmod",
        				"wardenambientsound")));
        re.getRegistry().register(
        		new SoundEvent(new ResourceLocation("wardenmod",
        				"wardenhurtsound"))
        		.setRegistryName(new ResourceLocation("wardenmod",
        				"wardenhurtsound")));
        // Returned by WardenEntity for damage sources where func_76352_a is true.
        re.getRegistry().register(
        		new SoundEvent(new ResourceLocation("wardenmod",
        				"wardenimmunesound"))
        		.setRegistryName(new ResourceLocation("wardenmod",
        				"wardenimmunesound")));
        re.getRegistry().register(
        		new SoundEvent(new ResourceLocation("wardenmod",
        				"wardendeathsound"))
        		.setRegistryName(new ResourceLocation("wardenmod",
        				"wardendeathsound")));
        // WardenEntity returns this sound for every fall height.
        re.getRegistry().register(
        		new SoundEvent(new ResourceLocation("wardenmod",
        				"wardenfallsound"))
        		.setRegistryName(new ResourceLocation("wardenmod",
        				"wardenfallsound")));
	}
}
