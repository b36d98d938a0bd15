/*
 * Music sound tied to one boss, created and reattached by BossMusicPlayer through its static
 * bossMusic field. m_7767_ is true only while that field points at this instance. Once the boss is
 * null, fails m_6084_ or passes m_20067_, m_7788_ clears the boss and calls m_119609_. It then
 * empties the shared field and calls m_120186_.
 */
package com.norrotia.toges.client.sound;

import com.norrotia.toges.entity.toge.TogeBaseEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class BossMusicSoundInstance extends AbstractTickableSoundInstance {
	/**
	 * Not final, because stopBossMusic sets it to null and playBossMusic can set it again.
	 */
	private TogeBaseEntity boss;
	/**
	 * Read by playBossMusic, which reattaches a boss only when this matches that boss's music.
	 */
	private final SoundEvent soundEvent;
   public BossMusicSoundInstance(SoundEvent sound, TogeBaseEntity boss) {
      super(sound, SoundSource.MUSIC, SoundInstance.m_235150_());
      this.boss = boss;
      soundEvent = sound;
      this.f_119580_ = SoundInstance.Attenuation.NONE;
      this.f_119578_ = true;
      this.f_119579_ = 0;
      // Position is copied once from the boss here and is not updated later in this class.
      this.f_119575_ = boss.m_20185_();
      this.f_119576_ = boss.m_20186_();
      this.f_119577_ = boss.m_20189_();
   }

   public boolean m_7767_() {
	   return BossMusicPlayer.bossMusic == this;
   }
   
   public void m_7788_() {
      // A boss nulled by stopBossMusic also takes this path on the next m_7788_ call.
      if (boss == null || !boss.m_6084_() || boss.m_20067_()) {
         this.boss = null;
         this.m_119609_();
         BossMusicPlayer.bossMusic = null;
         Minecraft.m_91087_().m_91397_().m_120186_();
     }
   }

	public void setBoss(TogeBaseEntity boss) {
		this.boss = boss;
	}

	public TogeBaseEntity getBoss() {
		return boss;
	}

	public SoundEvent getSoundEvent() {
		return soundEvent;
	}
   
}
