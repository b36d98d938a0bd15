// Stand-in for the game's net.minecraft.advancements.CriteriaTriggers (plain, not the game).
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;

public class CriteriaTriggers {
    /** PLAYER_HURT_ENTITY. */
    public static final PlayerHurtEntityTrigger f_10573_ = new PlayerHurtEntityTrigger();
}
