// Stand-in for the game's net.minecraft.world.level.block.state.BlockBehaviour (plain, not the game).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) { f_60439_ = properties; }

    /** An entity stands inside the block. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    /** A neighbour (in direction dir) changed; returns the state this block keeps. */
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }

    /** use: a player right-clicks the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** neighborChanged: the block at fromPos changed. */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}
    /** getCollisionShape: a full cube, nothing for air and blocks without collision. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return state.m_60795_() || !f_60439_.hasCollision ? Shapes.m_83040_() : Shapes.m_83144_(); }

    public static class Properties {
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        public float destroyTime, explosionResistance;
        public PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * With collision on, this stub gives a full cube as the shape of every non-air state,
         * whereas the game gives the state's own outline shape, so a head collides here as a whole
         * block.
         */
        public boolean hasCollision = true;
        public Block drops;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_280658_(NoteBlockInstrument i) { instrument = i; return this; }
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0, resistance); return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        /** Drops what the given block drops. */
        public Properties m_60916_(Block block) { drops = block; return this; }
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }
}
