// Stand-in for the game's net.minecraft.world.entity.ai.targeting.TargetingConditions (plain, not the game).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Whether an entity may pick another as target: alive, in range, matching the selector, seen (unless ignored). */
public class TargetingConditions {
    private final boolean combat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.combat = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

    public TargetingConditions m_26883_(double range) { this.range = range; return this; }

    public TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }

    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean m_26885_(@Nullable LivingEntity looker, LivingEntity target) {
        if (looker == target || !target.m_6084_()) return false;
        if (target instanceof Player p && (p.m_5833_() || (combat && p.m_7500_()))) return false;
        if (selector != null && !selector.test(target)) return false;
        if (looker != null) {
            if (combat && (!looker.m_6779_(target) || looker.m_7307_(target))) return false;
            // The game scales the range by how visible the target is and never lets it fall below
            // 2 blocks; this stub uses the plain range.
            if (range > 0.0D && looker.m_20280_(target) > range * range) return false;
            if (checkLineOfSight && !looker.m_142582_(target)) return false;
        }
        return true;
    }
}
