// Stand-in for the game's net.minecraft.client.resources.sounds.SoundInstance (plain, not the game).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound to play: what, in which category, how loud, whether it loops. */
public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }

    /** createUnseededRandom. */
    static RandomSource m_235150_() { return RandomSource.m_216327_(); }

    /** getLocation: the sound event's name. */

    /** getSource. */
    SoundSource m_8070_();

    /** isLooping. */
    boolean m_7775_();

    /** getVolume. */
    float m_7769_();

    /** canPlaySound: whether it may play now; the sound manager stops one that may not. */
    default boolean m_7767_() { return true; }
}
