// Stand-in for the game's net.minecraft.client.resources.sounds.TickableSoundInstance (plain, not the game).
package net.minecraft.client.resources.sounds;

/** A sound the sound manager ticks while it plays, until it says it stopped. */
public interface TickableSoundInstance extends SoundInstance {
    /** isStopped. */
    boolean m_7801_();

    /** tick. */
    void m_7788_();
}
