// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Under the universalAnger game rule, a neutral mob hurt by a player forgets its target and
 * refreshes its anger (and tells others of its type). The stand-in has no game rules; the rule
 * reads as in a new world (off), so the goal stays idle unless UNIVERSAL_ANGER is switched on.
 */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public static boolean UNIVERSAL_ANGER = false;
    private final T mob;
    private final boolean alertOthersOfSameType;
    private int lastHurtByPlayerTimestamp;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
        this.alertOthersOfSameType = alertOthersOfSameType;
    }

    public boolean m_8036_() {
        return UNIVERSAL_ANGER && mob.m_21188_() instanceof Player && mob.m_21213_() > lastHurtByPlayerTimestamp;
    }

    public void m_8056_() {
        lastHurtByPlayerTimestamp = mob.m_21213_();
        mob.m_21662_();
        if (alertOthersOfSameType) {
            for (Mob other : mob.m_9236_().m_6443_(mob.getClass(), mob.m_20191_().m_82377_(16.0D, 10.0D, 16.0D), m -> m != mob && m.m_5448_() == null)) {
                if (other instanceof NeutralMob n) n.m_21662_();
            }
        }
        super.m_8056_();
    }
}
