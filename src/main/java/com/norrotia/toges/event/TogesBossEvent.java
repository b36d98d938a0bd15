package com.norrotia.toges.event;

import java.util.UUID;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.LivingEntity;

/**
 * The boss bar of a Toge boss, named after its entity. It reports the id it is given, which the
 * entity replaces after loading its saved UUID.
 */
public class TogesBossEvent extends ServerBossEvent {
	private final LivingEntity entity;
	/**
	 * Not final: setId replaces it once the entity has loaded its saved UUID, so the bar keeps the
	 * entity's id.
	 */
	private UUID id;

	public TogesBossEvent(LivingEntity entity, UUID id, BossEvent.BossBarColor color, boolean darkenScreen) {
		super(entity.m_5446_(), color, BossEvent.BossBarOverlay.PROGRESS);
		this.entity = entity;
		this.id = id;
		this.m_7003_(darkenScreen);
	}

	/** Refreshes the name and the fill (health over maximum health) from the entity. */
	public void update() {
		this.m_6456_(this.entity.m_5446_());
		// The fill is health over maximum health; for example, 30 of 120 gives 0.25.
		this.m_142711_(this.entity.m_21223_() / this.entity.m_21233_());
	}

	public void setId(UUID id) {
		this.id = id;
	}

	/**
	 * Reports the held id, which setId may have replaced, in place of the superclass's own.
	 */
	@Override
	public UUID m_18860_() {
		return this.id;
	}
}
