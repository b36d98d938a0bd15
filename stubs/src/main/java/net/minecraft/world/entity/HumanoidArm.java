// Stand-in for the game's net.minecraft.world.entity.HumanoidArm (plain, not the game).
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
