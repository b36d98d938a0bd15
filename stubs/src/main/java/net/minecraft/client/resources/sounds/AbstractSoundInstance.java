// Stand-in for the game's net.minecraft.client.resources.sounds.AbstractSoundInstance (plain, not the game).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1.0F;
    /** x, y, z. */
    protected double f_119575_, f_119576_, f_119577_;
    /** looping. */
    protected boolean f_119578_;
    /** delay between loops. */
    protected int f_119579_;
    /** attenuation. */
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;

    /**
     * This stub drops the random argument, which the game's class keeps to pick the sound variant.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.location = sound.m_11660_();
        this.source = source;
    }

    @Override public SoundSource m_8070_() { return source; }
    @Override public boolean m_7775_() { return f_119578_; }
    @Override public float m_7769_() { return volume; }
}
