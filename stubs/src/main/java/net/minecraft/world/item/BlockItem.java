// Stand-in for the game's net.minecraft.world.item.BlockItem (plain, not the game).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item of a block. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getBlock. */
    public Block m_40614_() { return block; }

    /** getDescriptionId: the block's (block.namespace.path), as the item shares the block's name. */
    @Override public String m_5524_() { return "block" + super.m_5524_().substring("item".length()); }
}
