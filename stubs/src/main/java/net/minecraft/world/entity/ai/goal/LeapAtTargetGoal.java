// Stand-in for the game's net.minecraft.world.entity.ai.goal.LeapAtTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** From the ground, now and then leaps at a target 2 to 4 blocks away; runs until it lands. */
public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity target;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    public boolean m_8036_() {
        target = mob.m_5448_();
        // The game also refuses to leap while carrying a rider.
        if (target == null || !mob.m_20096_()) return false;
        double d = mob.m_20280_(target);
        return d >= 4.0D && d <= 16.0D && mob.m_217043_().m_188503_(5) == 0;
    }

    public boolean m_8045_() { return !mob.m_20096_(); }

    public void m_8056_() {
        Vec3 m = mob.m_20184_();
        Vec3 v = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
        if (v.m_82556_() > 1.0E-7D) v = v.m_82541_().m_82490_(0.4D).m_82549_(m.m_82490_(0.2D));
        mob.m_20334_(v.f_82479_, yd, v.f_82481_);
    }
}
