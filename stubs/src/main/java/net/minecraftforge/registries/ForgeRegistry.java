// Stand-in for Forge (host): keeps the entries of one registry by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<?> superType;
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<?> superType) {
        this.superType = superType;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null || entries.containsKey(name)) {
            throw new IllegalArgumentException("cannot register " + name + " in the " + superType.getSimpleName() + " registry");
        }
        entries.put(name, value);
    }

    @Override
    public V getValue(ResourceLocation name) {
        // An unknown name gives null, even for blocks, where Forge's defaulted registry gives air.
        return entries.get(name);
    }

    @Override
    public Class<?> getRegistrySuperType() {
        return superType;
    }
}
