// Stand-in for the game's net.minecraft.world.entity.ai.goal.RangedAttackGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
    }

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(mob instanceof Mob m)) throw new IllegalArgumentException("RangedAttackGoal requires a Mob that implements RangedAttackMob");
        this.mob = m;
        this.rangedAttackMob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    public boolean m_8045_() { return m_8036_() || target.m_6084_() && !mob.m_21573_().m_26571_(); }

    public void m_8041_() { target = null; attackTime = 0; }

    /** Stands still while the target is in range and in sight, else walks at it; shoots when its wait is over, waiting longer the farther the target. */
    public void m_8037_() {
        double dist = Math.sqrt(mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));
        // Stands still as soon as the target is seen in range; the game's goal waits for 5 ticks
        // of steady sight first.
        boolean inRange = dist <= attackRadius && mob.m_142582_(target);
        if (inRange) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Fires on the first in-range tick after starting; the game's goal starts its timer
        // negative and first sets a distance-based wait.
        if (--attackTime <= 0 && inRange) {
            float f = (float) Math.max(0.1, dist / attackRadius);
            rangedAttackMob.m_6504_(target, f);
            attackTime = attackIntervalMin + (int) (f * (attackIntervalMax - attackIntervalMin));
        }
    }
}
