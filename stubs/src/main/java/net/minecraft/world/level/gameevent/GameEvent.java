// Stand-in for the game's net.minecraft.world.level.gameevent.GameEvent (plain, not the game).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /** entity_damage */
    public static final GameEvent f_223706_ = new GameEvent("entity_damage", 16);
    /** entity_place */
    public static final GameEvent f_157810_ = new GameEvent("entity_place", 16);
    private final String name;
    private final int range;

    public GameEvent(String name, int range) { this.name = name; this.range = range; }

    @Override public String toString() { return "Game Event{ " + name + " , " + range + "}"; }

    /** Who caused the event and the block state it concerns (each may be null). */
    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context m_223717_(@Nullable Entity source) { return new Context(source, null); }
    }
}
