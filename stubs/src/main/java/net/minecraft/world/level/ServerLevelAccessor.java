// Stand-in for the game's net.minecraft.world.level.ServerLevelAccessor (plain, not the game).
package net.minecraft.world.level;

/**
 * Declares nothing, unlike the game's interface.
 */
public interface ServerLevelAccessor extends LevelAccessor {
}
