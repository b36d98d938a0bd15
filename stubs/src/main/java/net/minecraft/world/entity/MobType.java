// Stand-in for the game's net.minecraft.world.entity.MobType (plain, not the game).
package net.minecraft.world.entity;

public class MobType {
    /** UNDEFINED, UNDEAD, ARTHROPOD */
    public static final MobType f_21640_ = new MobType(), f_21641_ = new MobType(), f_21642_ = new MobType();
}
