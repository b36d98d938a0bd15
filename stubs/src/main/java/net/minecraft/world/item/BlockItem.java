// Stand-in for the game's net.minecraft.world.item.BlockItem (plain, not the game).
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item of a block: used on a block, it places its block. */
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

    @Override public InteractionResult m_6225_(UseOnContext ctx) { return m_40576_(new BlockPlaceContext(ctx)); }

    /** place: the placement state goes where the context says, and one item less (not for creative players). */
    public InteractionResult m_40576_(BlockPlaceContext ctx) {
        BlockState state = ctx.m_7059_() ? m_5965_(ctx) : null;
        if (state == null) return InteractionResult.FAIL;
        Level level = ctx.m_43725_();
        // Sets the state only; the game also plays the place sound and calls setPlacedBy.
        level.m_7731_(ctx.m_8083_(), state, 11);
        if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    /** getPlacementState. */
    @Nullable protected BlockState m_5965_(BlockPlaceContext ctx) { return block.m_5573_(ctx); }
}
