// Stand-in for the game's net.minecraft.world.entity.ai.goal.FollowOwnerGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

/** A tame animal not ordered to sit walks to its owner once farther than startDistance, until within stopDistance; past 12 blocks it teleports next to the owner. */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final float startDistance, stopDistance;
    private int timeToRecalcPath;

    // canFly only changes the game's pathfinding; the stand-in's navigation walks straight.
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity o = tamable.m_269323_();
        if (o == null || (o instanceof Player p && p.m_5833_()) || tamable.m_21827_() || tamable.m_20202_() != null) return false;
        if (tamable.m_20280_(o) < (double) (startDistance * startDistance)) return false;
        owner = o;
        return true;
    }

    public boolean m_8045_() {
        return !tamable.m_21573_().m_26571_() && !tamable.m_21827_() && tamable.m_20280_(owner) > (double) (stopDistance * stopDistance);
    }

    public void m_8056_() { timeToRecalcPath = 0; }

    public void m_8041_() { owner = null; tamable.m_21573_().m_26573_(); }

    public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10.0F, 40.0F);
        if (--timeToRecalcPath > 0) return;
        timeToRecalcPath = 10;
        if (tamable.m_20280_(owner) >= 144.0D) teleportToOwner();
        else tamable.m_21573_().m_5624_(owner, speedModifier);
    }

    /** Far behind, it appears beside its owner. */
    private void teleportToOwner() {
        // The game tries random free spots near the owner and may not move; here it always lands
        // one block along x.
        tamable.m_7678_(owner.m_20185_() + 1.0D, owner.m_20186_(), owner.m_20189_(), tamable.m_146908_(), tamable.m_146909_());
        tamable.m_21573_().m_26573_();
    }
}
