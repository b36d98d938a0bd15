// Stand-in for the game's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then looks for 40-80 ticks at its target or the nearest entity of the class within the distance. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected Entity f_25513_;
    protected final float f_25514_;
    protected final Class<? extends LivingEntity> f_25515_;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob;
        this.f_25515_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= 0.02F) return false;
        f_25513_ = f_25512_.m_5448_();
        if (f_25513_ == null) {
            double best = Double.MAX_VALUE, d = f_25514_;
            // Any live entity of the class qualifies here; the game's goal also requires line of
            // sight and, for players, skips one riding this mob.
            for (LivingEntity e : f_25512_.m_9236_().m_6443_(f_25515_, f_25512_.m_20191_().m_82377_(d, 3.0D, d), e -> e != f_25512_ && e.m_6084_())) {
                double dist = f_25512_.m_20280_(e);
                if (dist <= d * d && dist < best) { best = dist; f_25513_ = e; }
            }
        }
        return f_25513_ != null;
    }

    public boolean m_8045_() {
        return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= (double) (f_25514_ * f_25514_) && lookTime > 0;
    }

    public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }

    public void m_8041_() { f_25513_ = null; }

    public void m_8037_() {
        if (f_25513_.m_6084_()) f_25512_.m_21563_().m_24960_(f_25513_, 10.0F, 40.0F);
        --lookTime;
    }
}
