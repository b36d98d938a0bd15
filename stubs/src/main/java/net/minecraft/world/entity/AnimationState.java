// Stand-in for the game's net.minecraft.world.entity.AnimationState (plain, not the game).
package net.minecraft.world.entity;

import java.util.function.Consumer;

/** Whether a (client) animation runs, the tick it started on, and how long it has run (ms). */
public class AnimationState {
    private int startTick = -1;
    private float lastTime;
    private long accumulatedTime;

    public void m_216982_(int tick) { if (startTick < 0) { startTick = Math.max(0, tick); lastTime = startTick; accumulatedTime = 0; } }
    public void m_216973_() { startTick = -1; }
    public boolean m_216984_() { return startTick >= 0; }
    /** Adds the ticks since the last update (a tick is 50 ms), times speed, while started. */
    public void m_246118_(float ageInTicks, float speed) {
        if (m_216984_()) accumulatedTime += (long) ((ageInTicks - lastTime) * speed * 50.0F);
        lastTime = ageInTicks;
    }
    public void m_216979_(Consumer<AnimationState> action) { if (m_216984_()) action.accept(this); }
    public long m_216981_() { return accumulatedTime; }
}
