// Stand-in for the game's net.minecraft.client.particle.Particle (plain, not the game).
package net.minecraft.client.particle;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** A client-side particle: where it is, how it moves, and how long it lives (ticks). */
public abstract class Particle {
    protected final Level f_107208_;
    protected double f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    protected int f_107224_, f_107225_;
    private boolean removed;

    protected Particle(Level level, double x, double y, double z, double dx, double dy, double dz) {
        f_107208_ = level;
        f_107212_ = x; f_107213_ = y; f_107214_ = z;
        f_107215_ = dx; f_107216_ = dy; f_107217_ = dz;
        f_107225_ = (int) (4.0F / (level.f_46441_.m_188501_() * 0.9F + 0.1F));
    }

    /** tick: ages, and goes once its lifetime is over; else moves by its motion. */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        // Moves straight by its motion; the game's tick also adds gravity, friction and
        // collisions.
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
    }

    /** remove. */
    public void m_107274_() { removed = true; }
    /** isAlive. */
    public boolean m_107276_() { return !removed; }
    /** getBoundingBox: a 0.2 box standing on its position. */
    public AABB m_107277_() { return new AABB(f_107212_ - 0.1, f_107213_, f_107214_ - 0.1, f_107212_ + 0.1, f_107213_ + 0.2, f_107214_ + 0.1); }
}
