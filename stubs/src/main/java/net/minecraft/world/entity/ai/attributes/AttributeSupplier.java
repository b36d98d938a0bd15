// Stand-in for the game's net.minecraft.world.entity.ai.attributes.AttributeSupplier (plain, not the game).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;

/** The attributes an entity type has and their base values. */
public class AttributeSupplier {
    private final Map<Attribute, Double> bases;

    AttributeSupplier(Map<Attribute, Double> bases) { this.bases = Map.copyOf(bases); }

    @Nullable AttributeInstance m_22250_(Attribute a) { Double b = bases.get(a); return b == null ? null : new AttributeInstance(a, b); }
    Set<Attribute> attributes() { return bases.keySet(); }

    public static class Builder {
        private final Map<Attribute, Double> bases = new LinkedHashMap<>();

        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); }
        public Builder m_22268_(Attribute a, double base) { bases.put(a, base); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(bases); }
    }
}
