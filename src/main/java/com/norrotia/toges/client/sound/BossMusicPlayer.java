package com.norrotia.toges.client.sound;

import com.norrotia.toges.entity.toge.TogeBaseEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class BossMusicPlayer {

	public static BossMusicSoundInstance bossMusic;
    
    /**
     * Does nothing unless the boss has music and is alive.
     */
    public static void playBossMusic(TogeBaseEntity boss) {
    	SoundEvent music = boss.getBossMusic();
		if (music != null) {
			if (boss.m_6084_()) {
				LocalPlayer player = Minecraft.m_91087_().f_91074_;
				// Runs every time the alive check passes, even when the boss track is already playing.
				Minecraft.m_91087_().m_91397_().m_120186_();
				if (bossMusic != null) {
					float volume = Minecraft.m_91087_().f_91066_.m_92147_(SoundSource.MUSIC);
					// With music volume at zero the instance is dropped, so nothing is queued
					// below.
					if (volume <= 0) {
						bossMusic = null;
					}
					else {
						// Lets a still-playing track with no owner pass to a new boss using the
						// same sound event.
						if (bossMusic.getBoss() == null && bossMusic.getSoundEvent() == music) {
							bossMusic.setBoss(boss);
						}
					}
				}
				else {
					// Starts a track only for a player within 50 blocks of the boss (2500 squared).
					if (player != null && boss.m_6779_(player) && boss.m_20280_(player) < 2500) {
						bossMusic = new BossMusicSoundInstance(boss.getBossMusic(), boss);
					}
				}
				// Checking first keeps the same instance from being queued twice.
				if (bossMusic != null && !Minecraft.m_91087_().m_91106_().m_120403_(bossMusic)) {
					Minecraft.m_91087_().m_91106_().m_120367_(bossMusic);
				}
			}
		}
    }
    
	/**
	 * Clears the owner only if it is this boss, so another boss's track is left alone.
	 */
	public static void stopBossMusic(TogeBaseEntity boss) {
		if (bossMusic != null) {
			if (bossMusic.getBoss() == boss) {
				bossMusic.setBoss(null);
			}
		}
	}
	
}
