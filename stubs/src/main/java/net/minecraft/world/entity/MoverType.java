// Stand-in for the game's net.minecraft.world.entity.MoverType (plain, not the game).
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER }
