// Stand-in for the game's net.minecraft.world.entity.animal.Turtle (plain, not the game).
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    /** Baby turtles out of the water (the ones hostile mobs hunt). */
    public static final Predicate<LivingEntity> f_30122_ = e -> e.m_6162_() && !e.m_20069_();

    public Turtle(EntityType<? extends Turtle> type, Level level) { super(type, level); }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return (AgeableMob) this.m_6095_().m_20615_(level); }
}
