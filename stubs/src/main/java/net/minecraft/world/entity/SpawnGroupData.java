// Stand-in for the game's net.minecraft.world.entity.SpawnGroupData (plain, not the game).
package net.minecraft.world.entity;

public interface SpawnGroupData {}
