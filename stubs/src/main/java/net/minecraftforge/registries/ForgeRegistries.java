// Stand-in for Forge (host): the game's registries; blocks start with air and warped nylium.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
    /**
     * Sound and entity registries start empty here, without the game's own entries.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(EntityType.class);

    static {
        BLOCKS.register(Blocks.field_150350_a.setRegistryName(new ResourceLocation("minecraft", "air")));
        BLOCKS.register(new Block(new Material()).setRegistryName(new ResourceLocation("minecraft", "warped_nylium")));
    }
}
