// Stand-in for the game's net.minecraft.world.entity.MobCategory (plain, not the game).
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC }
