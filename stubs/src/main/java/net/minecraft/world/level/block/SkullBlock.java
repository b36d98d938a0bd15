// Stand-in for the game's net.minecraft.world.level.block.SkullBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A head standing on the floor, turned in sixteenths (rotation 0..15). */
public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(Type type, Properties properties) { super(type, properties); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61390_); }

    /** A kind of head. */
    public interface Type {}
}
