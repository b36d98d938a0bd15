// Stand-in for the game's net.minecraft.advancements.critereon.PlayerHurtEntityTrigger (plain, not the game).
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** No advancements here: each trigger is recorded so a run can read it. */
public class PlayerHurtEntityTrigger {
    public record Fired(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {}

    public final List<Fired> fired = new ArrayList<>();

    /** trigger. */
    public void m_60112_(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
        fired.add(new Fired(player, entity, source, dealt, taken, blocked));
    }
}
