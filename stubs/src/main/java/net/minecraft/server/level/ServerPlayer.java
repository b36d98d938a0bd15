// Stand-in for the game's net.minecraft.server.level.ServerPlayer (plain, not the game).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** A player on the server side (no connection: what it is sent is kept on the player). */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
}
