// Stand-in for the game's net.minecraft.world.InteractionHand (plain, not the game).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
