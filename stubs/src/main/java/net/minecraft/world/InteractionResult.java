// Stand-in for the game's net.minecraft.world.InteractionResult (plain, not the game).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    /** True when the interaction did something (later handlers don't run). */
    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; }
}
