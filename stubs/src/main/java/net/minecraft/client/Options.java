// Stand-in for the game's net.minecraft.client.Options (plain, not the game).
package net.minecraft.client;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.sounds.SoundSource;

/** The client's settings: here the volume of each sound category (0..1, all 1 at start). */
public class Options {
    private final Map<SoundSource, Float> volumes = new EnumMap<>(SoundSource.class);

    /** getSoundSourceVolume. */
    public float m_92147_(SoundSource source) { return volumes.getOrDefault(source, 1.0F); }

    /** Sets a category's volume, as the sound settings screen does. */
    public void setSoundSourceVolume(SoundSource source, float volume) { volumes.put(source, Math.max(0, Math.min(1, volume))); }
}
