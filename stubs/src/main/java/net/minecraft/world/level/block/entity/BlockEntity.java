// Stand-in for the game's net.minecraft.world.level.block.entity.BlockEntity (plain, not the game).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** What a block keeps beyond its state, at one position of a level. */
public class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;

    private final BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos.m_7949_(); blockState = state; }

    /** getBlockPos. */
    public BlockPos m_58899_() { return f_58858_; }
    /** getBlockState. */
    public BlockState m_58900_() { return blockState; }

    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockEntityType<?> m_58903_() { return type; }
}
