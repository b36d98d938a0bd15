// Stand-in for the game's net.minecraft.world.entity.ai.attributes.RangedAttribute (plain, not the game).
package net.minecraft.world.entity.ai.attributes;

/** An attribute whose value is kept within [min, max]. */
public class RangedAttribute extends Attribute {
    private final double min, max;

    /**
     * No check that min, default and max are in order, unlike the game, which throws.
     */
    public RangedAttribute(String id, double defaultValue, double min, double max) { super(id, defaultValue); this.min = min; this.max = max; }

    @Override public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
