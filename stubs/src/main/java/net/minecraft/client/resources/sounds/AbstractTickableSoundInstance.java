// Stand-in for the game's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (plain, not the game).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { super(sound, source, random); }

    /** isStopped. */
    @Override public boolean m_7801_() { return stopped; }

    /** stop: the sound manager drops it on its next tick. */
    protected final void m_119609_() { stopped = true; }
}
