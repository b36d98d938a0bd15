// Stand-in for the game's net.minecraft.client.Minecraft (plain, not the game).
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

/** The client: its player (set by whoever starts a client run), options, sound and music managers. */
public class Minecraft {
    /**
     * Made on the first getInstance call here; the game sets it when its one client is
     * constructed.
     */
    private static Minecraft instance;
    /** player. */
    @Nullable public LocalPlayer f_91074_;
    /** options. */
    public final Options f_91066_ = new Options();
    private final SoundManager soundManager = new SoundManager(f_91066_);
    private final MusicManager musicManager = new MusicManager(this);
    /** particleEngine. */
    public final ParticleEngine f_91061_ = new ParticleEngine();

    /** getInstance. */
    public static synchronized Minecraft m_91087_() { return instance != null ? instance : (instance = new Minecraft()); }

    /** shouldEntityAppearGlowing. */
    public boolean m_91314_(net.minecraft.world.entity.Entity entity) { return entity.m_142038_(); }

    /** getSoundManager. */
    public SoundManager m_91106_() { return soundManager; }

    /** getMusicManager. */
    public MusicManager m_91397_() { return musicManager; }

    /** tick: the client's particle and sound side of a game tick. */
    public void m_91398_() { f_91061_.m_107388_(); soundManager.m_120389_(false); }
}
