// Stand-in for the game's net.minecraft.network.syncher.EntityDataAccessor (plain, not the game).
package net.minecraft.network.syncher;

/** One synced value's id within its entity class tree (and the kind of value). */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    /**
     * Unlike the game's, accessors here compare by identity, not by id.
     */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; this.serializer = serializer; }

    public int m_135015_() { return id; }
    @Override public String toString() { return "<data " + id + ">"; }
}
