// Stand-in for the game's net.minecraft.world.entity.animal.Pig (plain, not the game).
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    /** Pigs eat carrots, potatoes and beetroots. */
    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42619_) || stack.m_150930_(Items.f_42620_) || stack.m_150930_(Items.f_42732_); }

    /** A piglet of this pig's own type. */
    public Pig m_142606_(ServerLevel level, AgeableMob partner) { return (Pig) this.m_6095_().m_20615_(level); }
}
