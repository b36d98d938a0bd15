// Stand-in for the game's net.minecraft.world.entity.ai.attributes.Attribute (plain, not the game).
package net.minecraft.world.entity.ai.attributes;

/** A kind of entity stat with a default value. */
public class Attribute {
    private final String id;
    private final double defaultValue;

    protected Attribute(String id, double defaultValue) { this.id = id; this.defaultValue = defaultValue; }

    public double m_22082_() { return defaultValue; }
    public double m_6740_(double v) { return v; }
    public String m_22087_() { return id; }
    @Override public String toString() { return id; }
}
