// Stand-in for the game's net.minecraft.world.entity.animal.Pig (plain, not the game).
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Pig extends Animal implements Saddleable {
    private boolean saddled;

    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    /** A living grown pig takes a saddle; it keeps it (saved as "Saddle"). */
    public void m_5853_(@Nullable SoundSource source) { saddled = true; }
    public boolean m_6254_() { return saddled; }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Saddle", saddled);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        saddled = tag.m_128471_("Saddle");
    }

    /** Pigs eat carrots, potatoes and beetroots. */
    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42619_) || stack.m_150930_(Items.f_42620_) || stack.m_150930_(Items.f_42732_); }

    /** A piglet of this pig's own type. */
    public Pig m_142606_(ServerLevel level, AgeableMob partner) { return (Pig) this.m_6095_().m_20615_(level); }
}
