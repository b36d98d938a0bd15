// Stand-in for the game's net.minecraft.network.syncher.EntityDataSerializer (plain, not the game).
package net.minecraft.network.syncher;

/** The kind of a synced value; there is no network, so it only names the value type. */
public interface EntityDataSerializer<T> {
}
