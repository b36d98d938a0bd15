// Stand-in for the game's net.minecraft.world.level.block.SkullBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.util.Mth;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A head standing on the floor, turned in sixteenths (rotation 0..15). */
public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(Type type, Properties properties) { super(type, properties); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61390_); }

    /** Turned to the placer: the sixteenth nearest its yaw, half a turn round. */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(BlockStateProperties.f_61390_, Mth.m_14107_((ctx.m_7074_() + 180.0F) * 16.0F / 360.0F + 0.5) & 15); }

    /** A kind of head. */
    public interface Type {}
}
