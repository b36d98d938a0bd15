// Stand-in for the game's net.minecraft.world.entity.monster.Zombie (plain, not the game).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A melee monster that hunts players; its behaviour goals come from addBehaviourGoals. */
public class Zombie extends Monster {
    private boolean canBreakDoors;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34328_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D);
    }

    public boolean m_34330_() { return canBreakDoors; }


    private boolean baby;
    /** isBaby, setBaby (a baby is half the size). */
    @Override public boolean m_6162_() { return baby; }
    /**
     * No baby speed bonus here, unlike the game.
     */
    @Override public void m_6863_(boolean baby) { this.baby = baby; m_6210_(); }

    /** isSunSensitive. */
    protected boolean m_7593_() { return true; }

    /** Catches fire for 8 seconds in daylight under open sky, unless it wears something on its head. */
    @Override public void m_8107_() {
        // A head item just blocks burning here; the game wears it down.
        if (m_6084_() && m_7593_() && m_21527_() && m_6844_(EquipmentSlot.HEAD).m_41619_()) m_20254_(8);
        super.m_8107_();
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("IsBaby", baby); }
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); m_6863_(tag.m_128471_("IsBaby")); }

    /** isUnderWaterConverting: never, as the stand-in does not convert zombies. */
    public boolean m_34329_() { return false; }
}
