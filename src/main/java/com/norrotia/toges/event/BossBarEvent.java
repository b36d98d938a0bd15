package com.norrotia.toges.event;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Mob;

/**
 * WeakHashMap is not thread-safe, so bosses should be added and read on one thread.
 */
public class BossBarEvent {
	/**
	 * The client-side bosses; each boss constructor adds itself on the client. Held weakly, so a
	 * boss that is gone drops out on its own.
	 */
	public static final Set<Mob> BOSSES = Collections.newSetFromMap(new WeakHashMap<>());
}
