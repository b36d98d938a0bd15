// Stand-in for the game's net.minecraft.world.damagesource.DamageTypes (plain, not the game).
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

/** Damage type keys, and the built-in tag lists (what data/minecraft/tags/damage_type holds in the game). */
public class DamageTypes {
    /**
     * Tags are fixed here at class load; the game reads them from data pack tag files.
     */
    static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = new HashMap<>();
    /** mob_attack */
    public static final ResourceKey<DamageType> f_268464_ = key("mob_attack");
    /** in_wall (suffocation) */
    public static final ResourceKey<DamageType> f_268585_ = key("in_wall");
    /** drown */
    public static final ResourceKey<DamageType> f_268469_ = key("drown");
    /** generic_kill (/kill) */
    public static final ResourceKey<DamageType> f_286979_ = key("generic_kill", DamageTypeTags.f_268738_);
    static final ResourceKey<DamageType> EXPLOSION = key("explosion", DamageTypeTags.f_268415_);
    static final ResourceKey<DamageType> GENERIC = key("generic"), MAGIC = key("magic"), PLAYER_ATTACK = key("player_attack"), INDIRECT_MAGIC = key("indirect_magic", DamageTypeTags.f_276146_), ARROW = key("arrow", DamageTypeTags.f_268524_), ON_FIRE = key("on_fire", DamageTypeTags.f_268745_);

    /** The key minecraft:name, listed in the given tags. */
    @SafeVarargs
    static ResourceKey<DamageType> key(String name, TagKey<DamageType>... tags) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        for (TagKey<DamageType> tag : tags) TAGS.computeIfAbsent(tag, t -> new HashSet<>()).add(key);
        return key;
    }
}
