// Stand-in for the game's net.minecraft.world.entity.ai.goal.GoalSelector (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Runs goals by priority: a goal starts when it can and every flag it needs is free or held by a lower-priority interruptable goal. */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }


    public void m_25373_() {
        for (WrappedGoal w : List.copyOf(goals)) if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
        locks.values().removeIf(w -> !w.m_7620_());
        List<WrappedGoal> sorted = new ArrayList<>(goals);
        sorted.sort((a, b) -> Integer.compare(a.m_26012_(), b.m_26012_()));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() || !free(w) || !w.m_8036_()) continue;
            for (Goal.Flag f : w.m_7684_()) {
                WrappedGoal old = locks.put(f, w);
                if (old != null && old != w) old.m_8041_();
            }
            w.m_8056_();
        }
        locks.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : List.copyOf(goals)) if (w.m_7620_()) w.m_8037_();
    }

    private boolean free(WrappedGoal w) {
        for (Goal.Flag f : w.m_7684_()) {
            WrappedGoal held = locks.get(f);
            if (held != null && held.m_7620_() && !held.m_26002_(w)) return false;
        }
        return true;
    }
}
