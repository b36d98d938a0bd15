// Stand-in for the game's net.minecraft.world.entity.NeutralMob (plain, not the game).
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A mob that gets angry at who hurt it: an anger target (by UUID) and a countdown of anger time. */
public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    @Nullable UUID m_6120_();
    void m_6925_(@Nullable UUID target);
    void m_6825_();
    @Nullable LivingEntity m_5448_();
    void m_6710_(@Nullable LivingEntity target);
    void m_6703_(@Nullable LivingEntity attacker);
    boolean m_6779_(LivingEntity target);

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) tag.m_128362_("AngryAt", m_6120_());
    }

    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        // Without AngryAt this stub keeps the current anger target; the game clears it to null.
        if (!tag.m_128403_("AngryAt")) return;
        m_6925_(tag.m_128342_("AngryAt"));
        if (level instanceof ServerLevel s && s.m_8791_(m_6120_()) instanceof LivingEntity e) { m_6703_(e); m_6710_(e); }
    }

    /** A new target starts the anger timer; while not fighting a player (or always, unless asked to keep it) the timer runs down, and at 0 the anger ends. */
    default void m_21666_(ServerLevel level, boolean keepWhileAtPlayer) {
        LivingEntity t = m_5448_();
        if (t != null && t.m_6084_() && !Objects.equals(t.m_20148_(), m_6120_())) { m_6925_(t.m_20148_()); m_6825_(); }
        if (m_6784_() > 0 && (t == null || !(t instanceof Player) || !keepWhileAtPlayer)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }

    default boolean m_21674_(LivingEntity e) { return m_6779_(e) && e.m_20148_().equals(m_6120_()); }
    default boolean m_21660_() { return m_6784_() > 0; }
    default void m_21662_() { m_6703_(null); m_6925_(null); m_6710_(null); m_7870_(0); }
}
