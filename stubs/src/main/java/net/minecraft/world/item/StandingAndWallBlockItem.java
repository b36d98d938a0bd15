// Stand-in for the game's net.minecraft.world.item.StandingAndWallBlockItem (plain, not the game).
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block that has a wall-mounted twin (a head, a torch). */
public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
    }

    /** The standing block on a face along its attachment (top or bottom), else the wall block on the clicked side. */
    @Override @Nullable protected BlockState m_5965_(BlockPlaceContext ctx) {
        // Goes by clicked face only; the game also checks survival.
        return (ctx.m_43719_().m_122434_() == attachmentDirection.m_122434_() ? m_40614_() : wallBlock).m_5573_(ctx);
    }
}
