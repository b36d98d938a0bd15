/*
 * Replaces the inherited leap with one aimed along the ground towards the mob's current target.
 * The horizontal push is built from the target's x and z offset, horizontalSpeed and the mob's
 * prior motion scaled by inertiaScale, while the upward speed is always yd.
 */
package com.norrotia.toges.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.phys.Vec3;

public class EXLeapAtTargetGoal extends LeapAtTargetGoal {
	private final float horizontalSpeed;
	private final float inertiaScale;
	private final Mob mob;
	private LivingEntity target;

	private final float yd;

	public EXLeapAtTargetGoal(Mob mob, float yd, float horizontalSpeed, float inertiaScale) {
		super(mob, yd);
		this.mob = mob;
		this.target = null;
		this.horizontalSpeed = horizontalSpeed;
		this.inertiaScale = inertiaScale;
		this.yd = yd;
	}

	@Override
	public void m_8056_() {
		// Motion is read before the velocity is replaced at the end, so inertiaScale applies to
		// the speed the mob had when the leap began.
		Vec3 motion = this.mob.m_20184_();
		this.target = this.mob.m_5448_();
		Vec3 push = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
		// A tiny offset, such as a target at the mob's own x and z, skips the reshaping, and push
		// stays that raw near-zero offset.
		if (push.m_82556_() > 1.0E-7D) {
			push = push.m_82541_().m_82490_(this.horizontalSpeed).m_82549_(motion.m_82490_(this.inertiaScale));
		}

		// Only the x and z of push are used, so the height of the leap depends on neither distance
		// nor prior motion.
		this.mob.m_20334_(push.f_82479_, this.yd, push.f_82481_);
	}
}
