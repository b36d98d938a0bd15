// Stand-in for the game's net.minecraft.world.item.context.BlockPlaceContext (plain, not the game).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;

/** A use that places a block: in the clicked block when that is air, else against the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_(), ctx.m_43722_(), new BlockHitResult(ctx.m_43720_(), ctx.m_43719_(), ctx.m_8083_(), false));
        // Air only; the game also takes replaceable blocks.
        pos = ctx.m_43725_().m_8055_(ctx.m_8083_()).m_60795_() ? ctx.m_8083_() : ctx.m_8083_().m_121945_(ctx.m_43719_());
    }

    @Override public BlockPos m_8083_() { return pos; }
    /** canPlace: nothing but air is there. */
    public boolean m_7059_() { return m_43725_().m_8055_(pos).m_60795_(); }
}
