// Stand-in for the game's net.minecraft.world.entity.ai.goal.ZombieAttackGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.Zombie;

/** A zombie's melee attack: the plain melee goal. */
public class ZombieAttackGoal extends MeleeAttackGoal {
    public ZombieAttackGoal(Zombie zombie, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(zombie, speedModifier, followingTargetEvenIfNotSeen);
    }
}
