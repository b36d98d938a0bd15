// Stand-in for the game's net.minecraft.world.level.Explosion (plain, not the game).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public final Level level;
    @Nullable public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final Level.ExplosionInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }

    /**
     * Entities (but the source) within twice the radius are hurt and pushed away, more the closer
     * they are; unless NONE, blocks within the radius break where the blast outweighs their
     * explosion resistance.
     */
    public void m_46061_() {
        // Unlike the game, there are no rays or line of sight: blocks break here at once, and
        // entity damage ignores cover.
        Vec3 c = new Vec3(x, y, z);
        double reach = radius * 2.0;
        for (Entity e : level.m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> true)) {
            double dist = e.m_20182_().m_82554_(c) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            e.m_6469_(level.m_269111_().m_269036_(source, source), (float) (impact * reach * 4.0));
            e.m_20256_(e.m_20184_().m_82549_(e.m_20182_().m_82546_(c).m_82541_().m_82490_(impact)));
        }
        if (interaction == Level.ExplosionInteraction.NONE) return;
        int r = (int) Math.ceil(radius);
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(x - r, y - r, z - r), BlockPos.m_274561_(x + r, y + r, z + r))) {
            BlockState s = level.m_8055_(p);
            double d = Vec3.m_82512_(p).m_82554_(c);
            if (!s.m_60795_() && d <= radius && s.m_60734_().m_7325_() < radius - d) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
