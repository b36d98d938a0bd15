// Stand-in for the game's net.minecraft.world.level.block.WallSkullBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import javax.annotation.Nullable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A head hung on a wall, facing one of the four horizontal directions. */
public class WallSkullBlock extends AbstractSkullBlock {
    public WallSkullBlock(SkullBlock.Type type, Properties properties) {
        super(type, properties);
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
    }

    /** Hung on the clicked side of a block, facing out of it; not on a top or bottom face. */
    @Override @Nullable public BlockState m_5573_(BlockPlaceContext ctx) {
        // Only the clicked face is used, with no check of the block behind; the game tries each
        // looking direction and needs a wall.
        Direction face = ctx.m_43719_();
        return face.m_122434_().m_122479_() ? m_49966_().m_61124_(BlockStateProperties.f_61374_, face) : null;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61374_); }
}
