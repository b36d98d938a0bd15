// Stand-in for the game's net.minecraft.world.phys.shapes.CollisionContext (plain, not the game).
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

/** Who a collision shape is asked for (a block may answer differently for different entities). */
public interface CollisionContext {
    @Nullable Entity entity();

    /** empty: asked for no entity. */
    static CollisionContext m_82749_() { return () -> null; }
    /** of: asked for that entity. */
    static CollisionContext m_82750_(@Nullable Entity entity) { return () -> entity; }
}
