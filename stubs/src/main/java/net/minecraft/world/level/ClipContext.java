// Stand-in for the game's net.minecraft.world.level.ClipContext (plain, not the game).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A ray from one point to another, and which block shapes stop it (fluids are not modelled). */
public class ClipContext {
    private final Vec3 from, to;
    private final Block block;

    /**
     * The fluid and entity arguments are ignored here; the game keeps both.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) { this.from = from; this.to = to; this.block = block; }

    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    /** Collision shape for COLLIDER, else the whole block unless it is air. */
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
        return block == Block.COLLIDER ? state.m_60812_(level, pos) : state.m_60795_() ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
