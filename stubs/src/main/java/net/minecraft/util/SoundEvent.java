// Stand-in for Minecraft (host): a sound, named as in sounds.json.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    public final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }
}
