// Stand-in for the game's net.minecraft.world.level.block.NetherPortalBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/** A portal block lying along the x or z axis. */
public class NetherPortalBlock extends Block {
    public static final EnumProperty<Direction.Axis> f_54904_ = BlockStateProperties.f_61364_;

    /**
     * Holds only the axis, none of the game's portal behaviour.
     */
    public NetherPortalBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54904_, Direction.Axis.X));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54904_); }
}
