// Stand-in for the game's net.minecraft.world.item.ItemCooldowns (plain, not the game).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns, counted in its own ticks (the owner calls tick). */
public class ItemCooldowns {
    private final Map<Item, int[]> ends = new HashMap<>();
    private int ticks;

    /** isOnCooldown. */
    public boolean m_41519_(Item item) { return m_41521_(item, 0) > 0; }

    /** getCooldownPercent: the part of the cooldown still to run, 0 when none. */
    public float m_41521_(Item item, float partialTick) {
        int[] c = ends.get(item);
        // Only floored at 0; the game also caps at 1.
        return c == null ? 0 : Math.max(0, (c[1] - (ticks + partialTick)) / (c[1] - c[0]));
    }

    /** tick. */
    public void m_41518_() {
        ticks++;
        ends.values().removeIf(c -> c[1] <= ticks);
    }

    /** addCooldown. */
    public void m_41524_(Item item, int duration) { ends.put(item, new int[]{ticks, ticks + duration}); }
}
