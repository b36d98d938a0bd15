// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Targets whoever last hurt the mob (unless of an ignored class); optionally alerts nearby mobs of its class. */
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        // The game's goal also declines a player attacker while universal anger is on; this stub
        // has no such rule.
        if (f_26135_.m_21213_() == timestamp || attacker == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        return m_26150_(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    public void m_8056_() {
        LivingEntity attacker = f_26135_.m_21188_();
        f_26135_.m_6710_(attacker);
        f_26137_ = attacker;
        timestamp = f_26135_.m_21213_();
        f_26138_ = 300;
        if (alertSameType && attacker != null) {
            double d = m_7623_();
            for (Mob other : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(d, 10.0D, d), m -> true)) {
                boolean ignored = false;
                for (Class<?> c : toIgnoreAlert) ignored |= c.isInstance(other);
                // Unlike the game's goal, a tame mob here also alerts same-class mobs with a
                // different owner.
                if (other != f_26135_ && !ignored && other.m_5448_() == null && !other.m_7307_(attacker)) other.m_6710_(attacker);
            }
        }
        super.m_8056_();
    }
}
