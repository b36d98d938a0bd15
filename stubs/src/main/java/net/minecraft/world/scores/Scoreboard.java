// Stand-in for the game's net.minecraft.world.scores.Scoreboard (plain, not the game).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

/** Teams by name, and which team each scoreboard name is on. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, PlayerTeam> teamOf = new HashMap<>();

    @Nullable public PlayerTeam m_83489_(String name) { return teams.get(name); }

    /** Makes a new team; a name already taken throws. */
    public PlayerTeam m_83492_(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    /** Moves a member onto the team, leaving any other team first. */
    public boolean m_6546_(String member, PlayerTeam team) {
        PlayerTeam old = teamOf.put(member, team);
        if (old != null) old.m_6809_().remove(member);
        return team.m_6809_().add(member);
    }

    @Nullable public PlayerTeam m_83500_(String member) { return teamOf.get(member); }
}
