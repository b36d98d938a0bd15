// Stand-in for the game's net.minecraft.world.entity.EntityDimensions (plain, not the game).
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/** Width and height of an entity's box; a fixed one does not scale. */
public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) { f_20377_ = width; f_20378_ = height; f_20379_ = fixed; }

    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }

    public EntityDimensions m_20390_(float w, float h) { return f_20379_ || w == 1 && h == 1 ? this : m_20395_(f_20377_ * w, f_20378_ * h); }
    public EntityDimensions m_20388_(float s) { return m_20390_(s, s); }

    /** The box standing on (x, y, z), centred horizontally. */
    public AABB m_20393_(double x, double y, double z) {
        double r = f_20377_ / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + f_20378_, z + r);
    }

    @Override public String toString() { return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_; }
}
