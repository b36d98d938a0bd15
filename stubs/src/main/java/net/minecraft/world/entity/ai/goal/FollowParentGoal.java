// Stand-in for the game's net.minecraft.world.entity.ai.goal.FollowParentGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

/** A baby walks after the nearest adult of its class within 8 blocks while more than 3 blocks away. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal parent;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    public boolean m_8036_() {
        if (animal.m_146764_() >= 0) return false;
        Animal best = null;
        double bestDist = Double.MAX_VALUE;
        for (Animal a : animal.m_9236_().m_6443_(animal.getClass(), animal.m_20191_().m_82377_(8.0D, 4.0D, 8.0D), a -> a.m_146764_() >= 0)) {
            double d = animal.m_20280_(a);
            if (d < bestDist) { bestDist = d; best = a; }
        }
        if (best == null || bestDist < 9.0D) return false;
        parent = best;
        return true;
    }

    public boolean m_8045_() {
        if (animal.m_146764_() >= 0 || !parent.m_6084_()) return false;
        double d = animal.m_20280_(parent);
        return d >= 9.0D && d <= 256.0D;
    }

    public void m_8056_() { timeToRecalcPath = 0; }

    public void m_8041_() { parent = null; }

    public void m_8037_() {
        if (--timeToRecalcPath <= 0) {
            // Resets to a flat 10 calls here; the game's goal sets this delay through its
            // tick-delay adjustment.
            timeToRecalcPath = 10;
            animal.m_21573_().m_5624_(parent, speedModifier);
        }
    }
}
