// Stand-in for the game's net.minecraft.world.entity.TamableAnimal (plain, not the game).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

/** An animal a player can tame: it then has an owner (by UUID), shares the owner's team and can be told to sit. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame, orderedToSit, inSittingPose;
    @Nullable private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean t) { tame = t; }
    public void m_21816_(@Nullable UUID id) { owner = id; }
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_20148_()); }
    /** The owner while it is a player in this level. */
    @Nullable public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }
    /** isInSittingPose (set by the sit goal) */
    public boolean m_21825_() { return inSittingPose; }
    public void m_21837_(boolean s) { inSittingPose = s; }
    /** isOrderedToSit (the owner's order) */
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean s) { orderedToSit = s; }

    @Override @Nullable public Team m_5647_() {
        LivingEntity o = tame ? m_269323_() : null;
        return o != null ? o.m_5647_() : super.m_5647_();
    }

    @Override public boolean m_7307_(Entity e) {
        LivingEntity o = tame ? m_269323_() : null;
        if (o != null && (e == o || o.m_7307_(e))) return true;
        return super.m_7307_(e);
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only a UUID owner is read; the game also converts an owner saved as a player name.
        if (tag.m_128403_("Owner")) { m_21816_(tag.m_128342_("Owner")); m_7105_(true); }
        orderedToSit = inSittingPose = tag.m_128471_("Sitting");
    }
}
