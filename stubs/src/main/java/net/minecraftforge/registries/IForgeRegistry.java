// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (plain, not the game).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries of one registry by name, in registration order; one registry per registry key. */
public interface IForgeRegistry<V> {
    Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        // Any key gets a new empty registry the first time it is looked up, so a misspelt key does
        // not fail.
        return (IForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new IForgeRegistry<V>() {
            private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
            private final Map<V, ResourceLocation> names = new HashMap<>();

            public ResourceKey<? extends Registry<V>> getRegistryKey() {
                return key;
            }

            public void register(ResourceLocation name, V value) {
                if (entries.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
                names.put(value, name);
            }

            public V getValue(ResourceLocation name) {
                return entries.get(name);
            }

            public ResourceLocation getKey(V value) {
                return names.get(value);
            }

            public Set<ResourceLocation> getKeys() {
                return entries.keySet();
            }
        });
    }

    ResourceKey<? extends Registry<V>> getRegistryKey();

    void register(ResourceLocation name, V value);

    V getValue(ResourceLocation name);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
}
