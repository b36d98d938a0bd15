// Stand-in for the game's net.minecraft.world.level.block.PowderSnowBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Entities sink through powder snow, except one on top of it whose boots walk on it. */
public class PowderSnowBlock extends Block {
    public PowderSnowBlock(Properties properties) { super(properties); }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        Entity e = ctx.entity();
        // Unlike the game, sneaking never sinks and falls get no catching shape.
        return e != null && e.m_20186_() > pos.m_123342_() + 1 - 1.0E-5 && m_154255_(e) ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    /** canEntityWalkOnPowderedSnow: what it wears on its feet lets it. */
    public static boolean m_154255_(Entity e) { return e instanceof LivingEntity l && l.m_6844_(EquipmentSlot.FEET).canWalkOnPowderedSnow(l); }
}
