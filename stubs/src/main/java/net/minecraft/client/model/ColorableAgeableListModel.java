// Stand-in for the game's net.minecraft.client.model.ColorableAgeableListModel (plain, not the game).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

/** An ageable list model the game can tint (nothing here sets a tint, so it draws untinted). */
public abstract class ColorableAgeableListModel<E extends Entity> extends AgeableListModel<E> {}
