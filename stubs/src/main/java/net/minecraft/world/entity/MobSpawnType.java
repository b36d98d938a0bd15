// Stand-in for the game's net.minecraft.world.entity.MobSpawnType (plain, not the game).
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWNER, BREEDING, MOB_SUMMONED, EVENT, CONVERSION, REINFORCEMENT, SPAWN_EGG, COMMAND }
