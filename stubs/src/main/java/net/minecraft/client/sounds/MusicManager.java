// Stand-in for the game's net.minecraft.client.sounds.MusicManager (plain, not the game).
package net.minecraft.client.sounds;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;

/** The background music: one track at a time, played through the sound manager. */
public class MusicManager {
    private final Minecraft minecraft;
    @Nullable private SoundInstance currentMusic;

    public MusicManager(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Starts a background track in place of the current one. */
    public void startPlaying(SoundInstance music) {
        m_120186_();
        currentMusic = music;
        minecraft.m_91106_().m_120367_(music);
    }

    /** stopPlaying. */
    public void m_120186_() {
        if (currentMusic != null) minecraft.m_91106_().m_120399_(currentMusic);
        currentMusic = null;
    }
}
