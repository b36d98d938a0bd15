// Stand-in for the game's net.minecraft.world.item.Rarity (plain, not the game).
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
