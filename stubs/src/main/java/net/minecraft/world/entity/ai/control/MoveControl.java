// Stand-in for the game's net.minecraft.world.entity.ai.control.MoveControl (plain, not the game).
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Each tick it was asked to, faces the mob toward the wanted point and walks it there at speed x movement speed. */
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) { f_24974_.m_21564_(0.0F); return; }
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) { f_24974_.m_21564_(0.0F); return; }
        f_24974_.m_146922_(LookControl.turn(f_24974_.m_146908_(), (float) (Mth.m_14136_(dz, dx) * 180 / Math.PI) - 90.0F, 90.0F));
        f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
        // The game also jumps when the block ahead rises above the mob's feet, except doors and
        // fences.
        if (dy > f_24974_.m_274421_() && dx * dx + dz * dz < Math.max(1.0F, f_24974_.m_20191_().m_82362_())) f_24974_.m_21569_().m_24901_();
    }

    public enum Operation { WAIT, MOVE_TO }
}
