// Stand-in for Minecraft (host): a block as it stands in the world.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockState {
    private final Block block;
    private final Material material;

    BlockState(Block block, Material material) {
        this.block = block;
        this.material = material;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return material;
    }
}
