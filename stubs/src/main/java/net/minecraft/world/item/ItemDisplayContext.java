// Stand-in for the game's net.minecraft.world.item.ItemDisplayContext (plain, not the game).
package net.minecraft.world.item;

/** Where an item is drawn. */
public enum ItemDisplayContext { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
