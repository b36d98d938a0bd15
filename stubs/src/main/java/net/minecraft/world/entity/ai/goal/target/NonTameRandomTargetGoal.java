// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Nearest-target hunting that only runs while the animal is untamed. */
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal mob, Class<T> type, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(mob, type, 10, mustSee, false, selector);
        this.tamableMob = mob;
    }

    public boolean m_8036_() { return !tamableMob.m_21824_() && super.m_8036_(); }

    public boolean m_8045_() { return f_26050_ != null ? f_26051_.m_26885_(f_26135_, f_26050_) : super.m_8045_(); }
}
