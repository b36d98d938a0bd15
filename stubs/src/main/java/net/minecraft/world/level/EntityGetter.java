// Stand-in for the game's net.minecraft.world.level.EntityGetter (plain, not the game).
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    /** Entities (but except) whose box touches box and that pass the test. */
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> test);
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test);
    List<? extends Player> m_6907_();

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }

    @Nullable default Player m_46003_(UUID id) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }
}
