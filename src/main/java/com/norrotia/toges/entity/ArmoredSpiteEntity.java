package com.norrotia.toges.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A Rotspite with its own type; it keeps all of the Rotspite's behaviour and is rendered with
 * an armor layer.
 */
public class ArmoredSpiteEntity extends RotspiteEntity {
	/**
	 * Takes any subtype's entity type, so a further subclass can pass its own type through
	 * unchanged.
	 */
	public ArmoredSpiteEntity(EntityType<? extends ArmoredSpiteEntity> entityType, Level level) {
		super(entityType, level);
	}
}
