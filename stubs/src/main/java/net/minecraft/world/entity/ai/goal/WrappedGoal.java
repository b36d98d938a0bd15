// Stand-in for the game's net.minecraft.world.entity.ai.goal.WrappedGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A goal with its priority and whether it runs; GoalSelector keeps these. */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public boolean m_26002_(WrappedGoal other) { return this.m_6767_() && other.priority < this.priority; }

    public boolean m_8036_() { return goal.m_8036_(); }

    public boolean m_8045_() { return goal.m_8045_(); }

    public boolean m_6767_() { return goal.m_6767_(); }

    public void m_8056_() { if (!running) { running = true; goal.m_8056_(); } }

    public void m_8041_() { if (running) { running = false; goal.m_8041_(); } }

    public void m_8037_() { goal.m_8037_(); }

    public EnumSet<Flag> m_7684_() { return goal.m_7684_(); }

    public boolean m_7620_() { return running; }

    public int m_26012_() { return priority; }

}
