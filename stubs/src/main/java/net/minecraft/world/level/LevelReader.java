// Stand-in for the game's net.minecraft.world.level.LevelReader (plain, not the game).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
    /** One above the highest block at (x, z) that counts for the heightmap type. */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** The block collision boxes that touch box, each as a shape. */
    default Iterable<VoxelShape> m_186434_(@Nullable Entity entity, AABB box) {
        List<VoxelShape> out = new ArrayList<>();
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_)))
            for (AABB b : m_8055_(p).m_60742_(this, p, CollisionContext.m_82750_(entity)).m_83299_()) {
                AABB at = b.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_());
                if (at.m_82381_(box)) out.add(Shapes.m_83064_(at));
            }
        return out;
    }
    /**
     * Only block shapes count here; the game also tests entity collisions and the world border.
     */
    default boolean m_45756_(@Nullable Entity entity, AABB box) { return !m_186434_(entity, box).iterator().hasNext(); }

    /**
     * A centre inside area, nearest to target, where a w x h x d box (centred there) touches no
     * block; searched on a grid of 1/8 block through the target (clamped into the area).
     */
    default Optional<Vec3> m_151418_(@Nullable Entity entity, VoxelShape area, Vec3 target, double w, double h, double d) {
        if (area.m_83281_()) return Optional.empty();
        AABB a = area.m_83215_();
        List<Vec3> candidates = new ArrayList<>();
        for (double x : steps(target.f_82479_, a.f_82288_, a.f_82291_))
            for (double y : steps(target.f_82480_, a.f_82289_, a.f_82292_))
                for (double z : steps(target.f_82481_, a.f_82290_, a.f_82293_)) candidates.add(new Vec3(x, y, z));
        candidates.sort(Comparator.comparingDouble(c -> c.m_82557_(target)));
        return candidates.stream().filter(c -> m_45756_(entity, AABB.m_165882_(c, w, h, d))).findFirst();
    }

    /** t clamped into lo..hi, then every 1/8 from there that stays in lo..hi. */
    private static List<Double> steps(double t, double lo, double hi) {
        double c = Mth.m_14008_(t, lo, hi);
        List<Double> out = new ArrayList<>();
        for (int k = (int) -Math.floor((c - lo) * 8); c + k / 8.0 <= hi; k++) out.add(c + k / 8.0);
        return out;
    }
}
