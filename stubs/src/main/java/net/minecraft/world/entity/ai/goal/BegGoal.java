// Stand-in for the game's net.minecraft.world.entity.ai.goal.BegGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;

/** The wolf looks, interested, at the nearest player within the distance who holds food it likes. */
public class BegGoal extends Goal {
    private final Wolf wolf;
    private Player player;
    private final float lookDistance;
    private int lookTime;

    public BegGoal(Wolf wolf, float lookDistance) {
        this.wolf = wolf;
        this.lookDistance = lookDistance;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    public boolean m_8036_() {
        player = null;
        double best = (double) (lookDistance * lookDistance);
        for (Player p : wolf.m_9236_().m_6443_(Player.class, wolf.m_20191_().m_82400_(lookDistance), p -> !p.m_5833_() && holdsFood(p))) {
            double d = wolf.m_20280_(p);
            if (d <= best) { best = d; player = p; }
        }
        return player != null;
    }

    public boolean m_8045_() {
        return player.m_6084_() && wolf.m_20280_(player) <= (double) (lookDistance * lookDistance) && lookTime > 0 && holdsFood(player);
    }

    public void m_8056_() {
        wolf.m_30444_(true);
        lookTime = 40 + wolf.m_217043_().m_188503_(40);
    }

    public void m_8041_() { wolf.m_30444_(false); player = null; }

    public void m_8037_() {
        wolf.m_21563_().m_24960_(player, 10.0F, 40.0F);
        --lookTime;
    }

    /**
     * Only food the wolf likes counts here, whereas the game's check also accepts a bone when the
     * wolf is tame.
     */
    private boolean holdsFood(Player p) {
        for (InteractionHand hand : InteractionHand.values()) if (wolf.m_6898_(p.m_21120_(hand))) return true;
        return false;
    }
}
