// Stand-in for the game's net.minecraft.world.entity.monster.Creeper (plain, not the game).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Only the charged state ("powered", saved) and its once-per-creeper mob-head drop. */
public class Creeper extends Monster {
    private boolean powered;
    private int droppedSkulls;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    public boolean m_7090_() { return powered; }

    /** A charged creeper's explosion may make one mob drop its head. */
    public boolean m_32313_() { return m_7090_() && droppedSkulls < 1; }

    public void m_32314_() { ++droppedSkulls; }

    /**
     * Saves powered only; the game also saves Fuse, ExplosionRadius, ignited.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (powered) tag.m_128379_("powered", true);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        powered = tag.m_128471_("powered");
    }
}
