// Stand-in for the game's net.minecraft.world.Difficulty (plain, not the game).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() { return ordinal(); }
}
