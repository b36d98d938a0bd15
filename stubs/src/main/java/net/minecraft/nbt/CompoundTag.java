// Stand-in for the game's net.minecraft.nbt.CompoundTag (plain, not the game).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Named values; a missing or mistyped key reads as zero/false, as the game does. */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    private float num(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public void m_128405_(String key, int v) { values.put(key, v); }
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public float m_128457_(String key) { return num(key); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    /**
     * Any non-zero number is true here; the game tests the value's byte, so 256 or 0.5 read false
     * there.
     */
    public boolean m_128471_(String key) { return num(key) != 0; }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public String m_128461_(String key) { return values.get(key) instanceof String v ? v : ""; }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) {
        if (values.get(key) instanceof UUID u) return u;
        throw new IllegalArgumentException("No UUID under " + key);
    }

    /** copy (the values are immutable, so a copy of the map is a deep copy). */
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); c.values.putAll(values); return c; }

    @Override public String toString() { return values.toString(); }
}
