// Stand-in for the game's net.minecraft.world.entity.projectile.AbstractHurtingProjectile (plain, not the game).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** A fireball-like projectile: no gravity, its motion gains the power (acceleration) each tick times the inertia, with a particle trail. */
public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_, f_36814_, f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    /** Starts at the shooter, owned by it, accelerating 0.1 per tick along (dx, dy, dz). */
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, level);
        this.m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) { f_36813_ = dx / d * 0.1D; f_36814_ = dy / d * 0.1D; f_36815_ = dz / d * 0.1D; }
        this.m_5602_(shooter);
    }

    protected void m_8097_() {}

    public void m_8119_() {
        Entity owner = this.m_19749_();
        if (!this.m_9236_().f_46443_ && owner != null && owner.m_213877_()) { this.m_146870_(); return; }
        super.m_8119_();
        if (m_5931_()) this.m_20254_(1);
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) this.m_6532_(hit);
        if (this.m_213877_()) return;
        Vec3 v = this.m_20184_();
        double x = this.m_20185_() + v.f_82479_, y = this.m_20186_() + v.f_82480_, z = this.m_20189_() + v.f_82481_;
        // Unlike the game, water adds no bubble particles, and the projectile is never turned to
        // face its motion.
        float inertia = this.m_20069_() ? 0.8F : m_6884_();
        this.m_20256_(v.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
        ParticleOptions p = m_5967_();
        if (p != null) this.m_9236_().m_7106_(p, x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        this.m_6034_(x, y, z);
    }

    protected boolean m_5931_() { return true; }

    protected float m_6884_() { return 0.95F; }

    @Nullable protected ParticleOptions m_5967_() { return ParticleTypes.f_123762_; }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game saves the power as one list named power; these three keys belong only to this
        // stub.
        tag.m_128347_("PowerX", f_36813_);
        tag.m_128347_("PowerY", f_36814_);
        tag.m_128347_("PowerZ", f_36815_);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36813_ = tag.m_128459_("PowerX");
        f_36814_ = tag.m_128459_("PowerY");
        f_36815_ = tag.m_128459_("PowerZ");
    }
}
