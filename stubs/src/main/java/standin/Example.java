// Stand-in for the game (host): starts the mod on one side and drives it for a few ticks.
package standin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.quasanex.wardenmod.ModelRegistry;
import net.quasanex.wardenmod.WardenEntity;
import net.quasanex.wardenmod.WardenMod;

/**
 * Loads the mod on the client unless the first argument is "server", lists registered entities and
 * sounds, spawns one entity of each type above a 7 by 7 floor, ticks the world 100 times and, on
 * the client, renders each entity and counts its vertices.
 */
public class Example {
    /** With "client" or "server": loads the mod on that side, spawns both wardens and ticks them. */
    public static void main(String[] args) throws Exception {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        Loader.load(WardenMod.class, dist);
        System.out.println("loaded wardenmod on " + dist);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES).entries.forEach((id, type) ->
                System.out.println("entity " + id + ": " + type.width + " x " + type.height));
        ((ForgeRegistry<?>) ForgeRegistries.SOUND_EVENTS).entries.keySet().forEach(id -> System.out.println("sound " + id));

        World world = new World(false);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                world.blocks.put(new BlockPos(x, 63, z), WardenEntity.BLOCK.func_176223_P());
            }
        }
        for (EntityType<?> type : ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITIES).entries.values()) {
            LivingEntity entity = (LivingEntity) type.create(world);
            entity.func_70107_b(0.5, 64, 0.5);
            world.func_217376_c(entity);
            System.out.println("spawned " + type.getRegistryName() + ", max health " + entity.func_110138_aP());
        }
        for (int i = 0; i < 100; i++) {
            world.tick();
        }
        System.out.println("ticked 100 times: " + world.sounds.size() + " sounds played, " + world.placed.size() + " blocks spread");

        if (dist == Dist.CLIENT) {
            System.out.println("model groups: " + ModelRegistry.warden.size());
            EntityRendererManager manager = new EntityRendererManager();
            for (Entity entity : world.entities) {
                IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
                manager.getRenderer(entity).func_225623_a_(entity, 0, 1, new MatrixStack(), buffer, 0xF000F0);
                System.out.println("rendered " + entity.type.getRegistryName() + ": "
                        + buffer.buffers.values().stream().mapToInt(b -> b.size()).sum() + " vertices drawn");
            }
        }
    }
}
