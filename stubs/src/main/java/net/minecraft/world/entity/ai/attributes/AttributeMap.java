// Stand-in for the game's net.minecraft.world.entity.ai.attributes.AttributeMap (plain, not the game).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;

/** An entity's attribute instances, made from its type's supplier when first asked for. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable public AttributeInstance m_22146_(Attribute a) {
        AttributeInstance i = instances.get(a);
        if (i == null && (i = supplier.m_22250_(a)) != null) instances.put(a, i);
        return i;
    }


    /** The value, or the attribute's default when the entity lacks it. */
    public double m_22181_(Attribute a) { AttributeInstance i = m_22146_(a); return i != null ? i.m_22135_() : a.m_22082_(); }

    /** Writes each base value under "Attribute.<id>". */
    public void saveBases(CompoundTag tag) { for (Attribute a : supplier.attributes()) tag.m_128347_("Attribute." + a.m_22087_(), m_22146_(a).m_22115_()); }

    /**
     * Only base values round-trip here, unlike the game, which saves an Attributes list with
     * modifiers.
     */
    public void loadBases(CompoundTag tag) {
        for (Attribute a : supplier.attributes()) if (tag.m_128441_("Attribute." + a.m_22087_())) m_22146_(a).m_22100_(tag.m_128459_("Attribute." + a.m_22087_()));
    }
}
