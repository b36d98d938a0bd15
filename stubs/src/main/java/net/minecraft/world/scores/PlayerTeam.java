// Stand-in for the game's net.minecraft.world.scores.PlayerTeam (plain, not the game).
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** A team on a scoreboard; its member set is kept by the scoreboard's join and leave calls. */
public class PlayerTeam extends Team {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name) { this.name = name; }

    @Override public Collection<String> m_6809_() { return players; }
}
