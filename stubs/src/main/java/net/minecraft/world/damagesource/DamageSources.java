// Stand-in for the game's net.minecraft.world.damagesource.DamageSources (plain, not the game).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Makes the damage sources of a level. */
public class DamageSources {
    private static DamageSource of(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(type, direct, causing, null);
    }

    /** An explosion caused by direct (on behalf of causing). */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return of(DamageTypes.EXPLOSION, direct, causing); }
    /**
     * A new source each call here; the game reuses one cached source for generic, magic and
     * burning.
     */
    public DamageSource m_269264_() { return of(DamageTypes.GENERIC, null, null); }
    public DamageSource m_269425_() { return of(DamageTypes.MAGIC, null, null); }
    /** A mob's melee hit. */
    public DamageSource m_269333_(LivingEntity mob) { return of(DamageTypes.f_268464_, mob, mob); }
    /** A player's melee hit. */
    public DamageSource m_269075_(Player player) { return of(DamageTypes.PLAYER_ATTACK, player, player); }
    /** An arrow shot by its owner (or by no one). */
    public DamageSource m_269418_(net.minecraft.world.entity.projectile.AbstractArrow arrow, @Nullable Entity owner) { return of(DamageTypes.ARROW, arrow, owner); }
    /** Magic sent by an entity (a bullet) on behalf of another (its owner). */
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return of(DamageTypes.INDIRECT_MAGIC, direct, causing); }
    /** Burning (entity on fire). */
    public DamageSource m_269387_() { return of(DamageTypes.ON_FIRE, null, null); }
    /** /kill: bypasses invulnerability. */
    public DamageSource m_287172_() { return of(DamageTypes.f_286979_, null, null); }
}
