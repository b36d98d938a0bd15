// Stand-in for the game's net.minecraft.tags.DamageTypeTags (plain, not the game).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Damage type tags; their members are listed with the damage types (DamageTypes). */
public class DamageTypeTags {
    public static final TagKey<DamageType> f_268415_ = of("is_explosion");
    public static final TagKey<DamageType> f_268419_ = of("is_freezing");
    public static final TagKey<DamageType> f_268467_ = of("no_impact");
    public static final TagKey<DamageType> f_268524_ = of("is_projectile");
    public static final TagKey<DamageType> f_268627_ = of("damages_helmet");
    public static final TagKey<DamageType> f_268718_ = of("no_anger");
    public static final TagKey<DamageType> f_268738_ = of("bypasses_invulnerability");
    public static final TagKey<DamageType> f_268745_ = of("is_fire");
    public static final TagKey<DamageType> f_273918_ = of("bypasses_cooldown");
    public static final TagKey<DamageType> f_276146_ = of("bypasses_shield");

    private static TagKey<DamageType> of(String name) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name)); }
}
