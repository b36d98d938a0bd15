// Stand-in for the game's net.minecraft.world.damagesource.DamageType (plain, not the game).
package net.minecraft.world.damagesource;

/** A kind of damage; sources name it by its ResourceKey (see DamageTypes), whose tags it is in. */
public final class DamageType {
}
