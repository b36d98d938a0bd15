// Stand-in for the game's net.minecraft.world.scores.Team (plain, not the game).
package net.minecraft.world.scores;

import java.util.Collection;
import javax.annotation.Nullable;

/** A named group of scoreboard names (players' names, other entities' string UUIDs). */
public abstract class Team {
    public abstract Collection<String> m_6809_();

    /** Members of one team are allies. */
    public boolean m_83536_(@Nullable Team other) { return other == this; }
}
