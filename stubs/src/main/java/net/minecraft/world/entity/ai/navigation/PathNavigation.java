// Stand-in for the game's net.minecraft.world.entity.ai.navigation.PathNavigation (plain, not the game).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Walks the mob straight at a point or an entity (no pathfinding) until it stands within half a block of it. */
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable private Vec3 target;
    @Nullable private Entity targetEntity;
    protected double f_26497_;

    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        targetEntity = null;
        f_26497_ = speed;
        // This stub always returns true; the game returns false when it can make no path.
        return true;
    }
    public boolean m_5624_(Entity e, double speed) {
        m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed);
        targetEntity = e;
        return true;
    }
    public boolean m_26571_() { return target == null; }
    public void m_26573_() { target = null; targetEntity = null; }

    public void m_7638_() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.m_213877_()) { m_26573_(); return; }
            // The game keeps the path it made at the start; this stub re-aims at the entity's
            // current position every tick.
            target = targetEntity.m_20182_();
        }
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        if (dx * dx + dz * dz < 0.25 && Math.abs(target.f_82480_ - f_26494_.m_20186_()) < 1.5) m_26573_();
        else f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
}
