// Stand-in for the game's net.minecraft.world.entity.AnimationState (plain, not the game).
package net.minecraft.world.entity;

/** Whether a (client) animation runs, and the tick it started on. */
public class AnimationState {
    private int startTick = -1;

    public void m_216982_(int tick) { if (startTick < 0) startTick = Math.max(0, tick); }
    public void m_216973_() { startTick = -1; }
    public boolean m_216984_() { return startTick >= 0; }
}
