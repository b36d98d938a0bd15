// Stand-in for the game's net.minecraft.world.damagesource.DamageSource (plain, not the game).
package net.minecraft.world.damagesource;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** One hit's cause: its damage type, the entity that hit, the entity responsible, and where from. */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable private final Entity direct, causing;
    @Nullable private final Vec3 pos;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 pos) {
        this.type = type; this.direct = direct; this.causing = causing; this.pos = pos;
    }

    /** The responsible entity (the shooter of an arrow). */
    @Nullable public Entity m_7639_() { return causing; }
    /** The entity that hit (the arrow). */
    @Nullable public Entity m_7640_() { return direct; }
    /** The given position, else where the direct entity is. */
    @Nullable public Vec3 m_7270_() { return pos != null ? pos : direct != null ? direct.m_20182_() : null; }
    public boolean m_269533_(TagKey<DamageType> tag) { return DamageTypes.TAGS.getOrDefault(tag, Set.of()).contains(type); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
    @Override public String toString() { return "DamageSource(" + type.m_135782_() + ")"; }
}
