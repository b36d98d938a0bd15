// Stand-in for the game's net.minecraft.world.level.block.piston.PistonBaseBlock (plain, not the game).
package net.minecraft.world.level.block.piston;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.PushReaction;

/**
 * Powered by a redstone block beside it, it puts its head in front: the block there is destroyed
 * (push reaction DESTROY) or pushed one on into air (NORMAL; one block, not a line), else it stays.
 * Unpowered, it takes the head back.
 */
public class PistonBaseBlock extends Block {
    public PistonBaseBlock(Properties properties) { super(properties); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61372_); }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
        if (level.f_46443_) return;
        Direction facing = state.m_61143_(BlockStateProperties.f_61372_);
        BlockPos front = pos.m_121945_(facing);
        BlockState ahead = level.m_8055_(front);
        boolean powered = false, extended = ahead.m_60713_(Blocks.f_50040_);
        for (Direction d : Direction.values()) powered |= level.m_8055_(pos.m_121945_(d)).m_60713_(Blocks.f_50330_);
        // Extension is read from the block in front, not from an extended property as in the game.
        if (powered == extended) return;
        if (!powered) { level.m_46597_(front, Blocks.f_50016_.m_49966_()); return; }
        PushReaction r = ahead.m_60811_();
        if (!ahead.m_60795_() && r != PushReaction.DESTROY) {
            BlockPos beyond = front.m_121945_(facing);
            if (r != PushReaction.NORMAL && r != PushReaction.PUSH_ONLY || !level.m_8055_(beyond).m_60795_()) return;
            level.m_46597_(beyond, ahead);
        }
        level.m_46597_(front, Blocks.f_50040_.m_49966_());
    }
}
