// Stand-in for the game's net.minecraft.world.entity.player.Abilities (plain, not the game).
package net.minecraft.world.entity.player;

/** What a player may do: take no damage (invulnerable), build instantly without using items up (creative). */
public class Abilities {
    public boolean f_35934_, f_35937_;
}
