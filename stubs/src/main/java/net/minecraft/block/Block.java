// Stand-in for Minecraft (host): a block with one state; solid unless it is air.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    private final BlockState defaultState;

    public Block(Material material) {
        defaultState = new BlockState(this, material);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    /**
     * The shape depends only on whether the material is air, ignoring world, position and context,
     * unlike Minecraft's per-block shapes.
     */
    public VoxelShape func_220071_b(BlockState state, World world, BlockPos pos, ISelectionContext context) {
        return new VoxelShape(state.func_185904_a() == Material.field_151579_a ? 0 : 1);
    }
}
