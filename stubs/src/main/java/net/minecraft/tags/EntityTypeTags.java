// Stand-in for the game's net.minecraft.tags.EntityTypeTags (plain, not the game).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    /** Members of each tag by entity type name (what data/minecraft/tags/entity_types holds in the game). */
    private static final Map<TagKey<EntityType<?>>, Set<ResourceLocation>> MEMBERS = new HashMap<>();
    /** SKELETONS. */
    public static final TagKey<EntityType<?>> f_13120_ = of("skeletons", "skeleton", "stray", "wither_skeleton");
    /** FREEZE_HURTS_EXTRA_TYPES. */
    public static final TagKey<EntityType<?>> f_144295_ = of("freeze_hurts_extra_types", "strider", "blaze", "magma_cube");

    /** True when the named entity type is in the tag. */
    public static boolean contains(TagKey<EntityType<?>> tag, ResourceLocation type) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(type);
    }

    private static TagKey<EntityType<?>> of(String name, String... members) {
        TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(name));
        Set<ResourceLocation> set = new HashSet<>();
        for (String m : members) set.add(new ResourceLocation(m));
        MEMBERS.put(tag, set);
        return tag;
    }
}
