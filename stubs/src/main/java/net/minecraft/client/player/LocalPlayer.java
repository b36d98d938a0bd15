// Stand-in for the game's net.minecraft.client.player.LocalPlayer (plain, not the game).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's own player, in a client-side level. */
public class LocalPlayer extends Player {
    /**
     * The game's constructor takes the client and its connection instead.
     */
    public LocalPlayer(Level level, String name) { super(level, name); }
}
