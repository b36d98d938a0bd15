// Stand-in for the game's net.minecraft.world.entity.ai.goal.TemptGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

/** Follows the nearest player within 10 blocks holding one of the items, stopping 2.5 blocks short; rests 100 ticks after. */
public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_;
    private final double speedModifier;
    private final Ingredient items;
    private final TargetingConditions targeting;
    protected Player f_25925_;
    private int calmDown;

    // canScare (the player startling the mob by moving fast) is accepted; the stand-in does not model it.
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.targeting = TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_()
                .m_26888_(e -> items.test(e.m_21205_()) || items.test(e.m_21206_()));
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        if (calmDown > 0) { --calmDown; return false; }
        f_25925_ = null;
        double best = Double.MAX_VALUE;
        for (Player p : f_25924_.m_9236_().m_6443_(Player.class, f_25924_.m_20191_().m_82400_(10.0D), p -> targeting.m_26885_(f_25924_, p))) {
            double d = f_25924_.m_20280_(p);
            if (d < best) { best = d; f_25925_ = p; }
        }
        return f_25925_ != null;
    }

    public void m_8041_() {
        f_25925_ = null;
        f_25924_.m_21573_().m_26573_();
        calmDown = 100;
    }

    public void m_8037_() {
        f_25924_.m_21563_().m_24960_(f_25925_, 10.0F, 40.0F);
        if (f_25924_.m_20280_(f_25925_) < 6.25D) f_25924_.m_21573_().m_26573_();
        else f_25924_.m_21573_().m_5624_(f_25925_, speedModifier);
    }
}
