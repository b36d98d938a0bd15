// Stand-in for the game's net.minecraft.world.damagesource.CombatTracker (plain, not the game).
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;

/** The hits an entity took, in order. */
public class CombatTracker {
    public record Entry(DamageSource source, float damage) {}
    public final List<Entry> entries = new ArrayList<>();
    private final LivingEntity mob;

    public CombatTracker(LivingEntity mob) { this.mob = mob; }

    public void m_289194_(DamageSource source, float damage) { entries.add(new Entry(source, damage)); }
}
