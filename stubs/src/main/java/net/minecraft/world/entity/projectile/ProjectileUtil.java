// Stand-in for the game's net.minecraft.world.entity.projectile.ProjectileUtil (plain, not the game).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** What the entity hits moving by its motion this tick: the first entity on the way, else the first block, else a miss. */
    public static HitResult m_278158_(Entity e, Predicate<Entity> filter) {
        Vec3 v = e.m_20184_(), from = e.m_20182_(), to = from.m_82549_(v);
        Level level = e.m_9236_();
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        HitResult entityHit = m_37304_(level, e, from, to, e.m_20191_().m_82369_(v).m_82400_(1.0D), filter);
        return entityHit != null ? entityHit : hit;
    }

    /** The nearest entity in the box (other than e) whose box, grown by 0.3, the segment from-to passes through. */
    @Nullable public static EntityHitResult m_37304_(Level level, Entity e, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        Entity best = null;
        Vec3 bestAt = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity o : level.m_6443_(Entity.class, box, o -> o != e && filter.test(o))) {
            AABB bb = o.m_20191_().m_82400_(0.3D);
            Optional<Vec3> at = bb.m_82390_(from) ? Optional.of(from) : bb.m_82371_(from, to);
            if (at.isPresent() && from.m_82557_(at.get()) < bestDist) {
                bestDist = from.m_82557_(at.get());
                best = o;
                bestAt = at.get();
            }
        }
        return best == null ? null : new EntityHitResult(best, bestAt);
    }
}
