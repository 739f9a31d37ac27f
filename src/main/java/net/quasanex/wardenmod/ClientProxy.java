/*
 * On the client, runs the shared attribute registration, loads the warden model, then binds each
 * of the two registered entity types to a factory that builds its own renderer from the renderer
 * manager it is handed.
 */
package net.quasanex.wardenmod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientProxy extends CommonProxy {
    @Override
    public void register() {
        // Runs first, so attributes are in place before any client-only setup.
        super.register();

        // Loads the model on the first call only; later calls find the warden set filled and
        // return.
        ModelRegistry.register(WardenMod.instance);
        // WARDENENTITY is inherited from CommonProxy, and get() resolves it, so the entity
        // registry must already hold both types.
        RenderingRegistry.registerEntityRenderingHandler(WARDENENTITY.get(), new IRenderFactory<WardenEntity>() {
            @Override
            public EntityRenderer<? super WardenEntity> createRenderFor(EntityRendererManager erm) {
                return new WardenEntityRenderer(erm);
            }

        });
        RenderingRegistry.registerEntityRenderingHandler(WARDENTAMEDENTITY.get(), new IRenderFactory<WardenTamedEntity>() {
            @Override
            public EntityRenderer<? super WardenTamedEntity> createRenderFor(EntityRendererManager erm) {
                return new WardenTamedEntityRenderer(erm);
            }

        });
    }
}
