// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.TargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Keeps the mob's target while it lives, stays within follow range and (if it must be seen) is not out of sight too long. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    @Nullable protected LivingEntity f_26137_;
    protected int f_26138_ = 60;
    private int unseenTicks;

    // mustReach is accepted but not checked: the stand-in's navigation walks straight to any target.
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.f_26135_ = mob; this.f_26136_ = mustSee; }

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }

    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        if (t == null || !t.m_6084_() || !f_26135_.m_6779_(t)) return false;
        // The game also drops a target player whose abilities make it invulnerable; this stub
        // keeps one.
        if (f_26135_.m_5647_() != null && f_26135_.m_5647_() == t.m_5647_()) return false;
        double d = m_7623_();
        if (f_26135_.m_20280_(t) > d * d) return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(t)) unseenTicks = 0;
            else if (++unseenTicks > f_26138_) return false;
        }
        f_26135_.m_6710_(t);
        return true;
    }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    public void m_8056_() { unseenTicks = 0; }

    public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }

    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.m_26885_(f_26135_, target);
    }
}
