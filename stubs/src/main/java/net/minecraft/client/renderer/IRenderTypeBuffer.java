// Stand-in for Minecraft (host): a vertex buffer per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IRenderTypeBuffer {
    /** Each vertex is {x, y, z, red, green, blue, overlay, light}. */
    List<float[]> getBuffer(RenderType type);

    /** Host-only: keeps what it is given, so that a frame can be read back. */
    class Impl implements IRenderTypeBuffer {
        public final Map<RenderType, List<float[]>> buffers = new HashMap<>();

        @Override
        public List<float[]> getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new ArrayList<>());
        }
    }
}
