// Stand-in for the game's net.minecraft.world.entity.ExperienceOrb (plain, not the game).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

/** Experience dropped on a kill: a value that falls to the ground and vanishes after 6000 ticks. */
public class ExperienceOrb extends Entity {
    public int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.f_20570_, level);
        m_6034_(x, y, z);
        this.value = value;
    }

    @Override protected void m_8097_() {}

    /**
     * Unlike the game's orb, this one never follows players or merges.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        m_20256_(m_20184_().m_82520_(0, -0.03, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (f_19797_ >= 6000) m_146870_();
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Value", value); }
    @Override protected void m_7378_(CompoundTag tag) { value = tag.m_128451_("Value"); }
}
