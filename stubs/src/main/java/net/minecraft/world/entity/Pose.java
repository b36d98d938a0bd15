// Stand-in for the game's net.minecraft.world.entity.Pose (plain, not the game).
package net.minecraft.world.entity;

public enum Pose { STANDING, SLEEPING, CROUCHING, DYING }
