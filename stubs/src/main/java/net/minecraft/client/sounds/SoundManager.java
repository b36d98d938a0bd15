// Stand-in for the game's net.minecraft.client.sounds.SoundManager (plain, not the game).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Options;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.sounds.SoundSource;

/** Plays sound instances (no audio): keeps the playing ones, ticks them, drops the stopped and the finished. */
public class SoundManager {
    private final Options options;
    private final List<SoundInstance> playing = new ArrayList<>();
    /** Every instance that started playing, in order, so a run can read them. */
    public final List<SoundInstance> started = new ArrayList<>();

    public SoundManager(Options options) { this.options = options; }

    /** play: not when it may not play or is stopped already, nor when its category is silent. */
    public void m_120367_(SoundInstance sound) {
        if (playing.contains(sound) || !sound.m_7767_() || sound instanceof TickableSoundInstance t && t.m_7801_()) return;
        float volume = options.m_92147_(sound.m_8070_()) * options.m_92147_(SoundSource.MASTER) * sound.m_7769_();
        // A silent sound never starts here; the game still starts one whose canStartSilent is
        // true.
        if (volume <= 0) return;
        playing.add(sound);
        started.add(sound);
    }

    /** isActive. */
    public boolean m_120403_(SoundInstance sound) { return playing.contains(sound); }

    /** stop. */
    public void m_120399_(SoundInstance sound) { playing.remove(sound); }

    /** tick: ticks the tickable sounds, drops those that may no longer play, the stopped ones and the one-shot sounds (which end at once, having no audio). */
    public void m_120389_(boolean paused) {
        if (paused) return;
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance t) {
                if (!t.m_7767_()) playing.remove(sound);
                t.m_7788_();
                if (t.m_7801_()) playing.remove(sound);
            } else if (!sound.m_7775_()) playing.remove(sound);
        }
    }
}
