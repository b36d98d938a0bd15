// Stand-in for the game's net.minecraft.world.entity.projectile.Arrow (plain, not the game).
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** An arrow that gives the effects added to it to whatever living entity it hurts. */
public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    public Arrow(Level level, LivingEntity shooter) { super(EntityType.f_20548_, shooter, level); }

    public void m_36870_(MobEffectInstance effect) { effects.add(effect); }

    protected void m_7761_(LivingEntity target) {
        super.m_7761_(target);
        Entity owner = this.m_19749_();
        for (MobEffectInstance e : effects) target.m_147207_(e, owner == null ? this : owner);
    }
}
