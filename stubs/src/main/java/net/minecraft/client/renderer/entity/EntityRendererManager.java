// Stand-in for Minecraft (host): makes each entity type's renderer from the registered factories.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRendererManager() {
        RenderingRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.createRenderFor(this)));
    }

    /** Host-only: the renderer of the entity's type. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.type);
    }
}
