// Stand-in for the game's net.minecraft.world.level.material.PushReaction (plain, not the game).
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
