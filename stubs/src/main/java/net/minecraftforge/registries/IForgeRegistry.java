// Stand-in for Forge (host): a registry of named entries of one type.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    /** Refuses an entry without a name or with a name already taken. */
    void register(V value);

    V getValue(ResourceLocation name);

    Class<?> getRegistrySuperType();
}
