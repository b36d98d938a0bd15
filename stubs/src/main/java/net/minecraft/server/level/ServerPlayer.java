// Stand-in for the game's net.minecraft.server.level.ServerPlayer (plain, not the game).
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.entity.player.Player;

/** A player on the server side (no connection: what it is sent is kept on the player). */
public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    /** The boss bars this player's screen shows (added and removed by the bars themselves). */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
}
