// Stand-in for Minecraft (host): a namespaced name.
package net.minecraft.util;

public class ResourceLocation {
    public final String namespace;
    public final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** Host-only: from "namespace:path". */
    public ResourceLocation(String name) {
        // Without a colon this throws; Minecraft gives such a name the namespace minecraft.
        this(name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
