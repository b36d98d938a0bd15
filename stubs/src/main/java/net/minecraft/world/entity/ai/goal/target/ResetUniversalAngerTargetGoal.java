// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Acts only under the universalAnger game rule, which is off in a new world; the stand-in has no game rules. */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }

    public boolean m_8036_() {
        return false;
    }
}
