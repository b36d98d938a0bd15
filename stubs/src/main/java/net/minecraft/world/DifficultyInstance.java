// Stand-in for the game's net.minecraft.world.DifficultyInstance (plain, not the game).
package net.minecraft.world;

/** How hard a place is now: the level's difficulty, raised as the world ages and a chunk is lived in (more at full moon). */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effective;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        float age = clamp((levelTime - 72000F) / 1440000F), lived = clamp(chunkInhabitedTime / 3600000F);
        // Simpler than the game's, whose chunk and moon terms vary with difficulty.
        this.effective = base.m_19028_() * (0.75F + 0.25F * age + 0.25F * lived * (0.5F + 0.5F * moonBrightness));
    }

    private static float clamp(float f) { return Math.max(0, Math.min(1, f)); }

    /** 0 on peaceful; about 1, 2 or 3 times the level's difficulty id. */
    public float m_19056_() { return effective; }
}
