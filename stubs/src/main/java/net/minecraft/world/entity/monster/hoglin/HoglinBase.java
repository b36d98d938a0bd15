// Stand-in for the game's net.minecraft.world.entity.monster.hoglin.HoglinBase (plain, not the game).
package net.minecraft.world.entity.monster.hoglin;

/** Marks hoglin-like mobs (the mod only tests for it). */
public interface HoglinBase {
}
