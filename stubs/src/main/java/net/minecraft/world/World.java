// Stand-in for Minecraft (host): a world that keeps what was placed, added, played and spawned.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class World {
    public final boolean field_72995_K;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<BlockPos> placed = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<IParticleData> particles = new ArrayList<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public List<PlayerEntity> func_217369_A() {
        return entities.stream().filter(e -> e instanceof PlayerEntity).map(e -> (PlayerEntity) e).collect(Collectors.toList());
    }

    public BlockState func_180495_p(BlockPos pos) {
        // A position that was never set reads as the default air state, with no height bounds.
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    /**
     * Always stores the state and returns true, with no height limit check as in the game, and
     * logs every call in placed, repeats included.
     */
    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        placed.add(pos);
        return true;
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Records the particle on either side and ignores its position and speed.
        particles.add(particle);
    }

    /** Host-only: a sound that is not the registered object cannot be sent, as on a real server. */
    public void playSound(SoundEvent sound) {
        if (ForgeRegistries.SOUND_EVENTS.getValue(sound.name) != sound) {
            throw new IllegalStateException("sound " + sound.name + " is not registered");
        }
        sounds.add(sound);
    }

    /** Host-only: a player breaks a block. */
    public void breakBlock(BlockPos pos, PlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player));
        blocks.remove(pos);
    }

    /** Host-only: ticks every entity, then drops the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.removed) {
                entity.tick();
            }
        }
        entities.removeIf(e -> e.removed);
    }
}
