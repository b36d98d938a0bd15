// Stand-in for the game's net.minecraft.network.syncher.SynchedEntityData (plain, not the game).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

/** An entity's synced values: defined once, read, and set; a change calls the entity's m_7350_. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private final Map<Integer, EntityDataAccessor<?>> keys = new HashMap<>();
    private final Map<Integer, Object> dirty = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** Ids count on from the nearest superclass that defined any. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; }
        }
        // Ids have no cap here; the game throws once an id passes 254.
        LAST_ID.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_());
        values.put(key.m_135015_(), value);
        keys.put(key.m_135015_(), key);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) throw new IllegalArgumentException("Unknown data " + key + " for " + entity);
        return (T) values.get(key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(m_135370_(key), value)) {
            values.put(key.m_135015_(), value);
            dirty.put(key.m_135015_(), value);
            entity.m_7350_(key);
        }
    }

    /** The values set since the last call (what the server sends the entity's watchers), then none. */
    public Map<Integer, Object> packDirty() {
        Map<Integer, Object> out = new LinkedHashMap<>(dirty);
        dirty.clear();
        return out;
    }

    /** Takes values the server sent (client side), telling the entity of each. */
    public void assignValues(Map<Integer, Object> sent) {
        sent.forEach((id, v) -> { values.put(id, v); entity.m_7350_(keys.get(id)); });
    }
}
