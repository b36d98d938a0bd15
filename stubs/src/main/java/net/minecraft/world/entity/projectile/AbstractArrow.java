// Stand-in for the game's net.minecraft.world.entity.projectile.AbstractArrow (plain, not the game).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies by its motion under gravity; hurts the first entity it meets (speed times base damage) or sticks in a block for 1200 ticks. */
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;
    private byte pierceLevel;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        this.m_5602_(shooter);
    }

    protected void m_8097_() {}

    public void m_8119_() {
        super.m_8119_();
        if (inGround) {
            // Unlike the game's arrow, this one stays stuck after the block it hit is removed,
            // instead of falling again.
            if (++life >= 1200) this.m_146870_();
            return;
        }
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) this.m_6532_(hit);
        if (this.m_213877_() || inGround) return;
        Vec3 v = this.m_20184_();
        this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
        this.m_20256_(v.m_82490_(this.m_20069_() ? 0.6D : 0.99D).m_82520_(0.0D, -0.05D, 0.0D));
    }

    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_(), owner = this.m_19749_();
        // Unlike the game's arrow, there is no critical-hit bonus, and any hit that hurts always
        // ends the arrow, whatever its pierce level.
        int damage = (int) Math.ceil(Math.max(this.m_20184_().m_82553_() * baseDamage, 0.0D));
        if (target.m_6469_(this.m_269291_().m_269418_(this, owner), (float) damage)) {
            if (target instanceof LivingEntity living) m_7761_(living);
            this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
        }
    }

    protected void m_8060_(BlockHitResult hit) {
        Vec3 at = hit.m_82450_();
        this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        this.m_20256_(Vec3.f_82478_);
        inGround = true;
    }

    /** After a hit that hurt a living entity (arrows apply their effects here). */
    protected void m_7761_(LivingEntity target) {}

    public void m_36781_(double damage) { baseDamage = damage; }


    public byte m_36796_() { return pierceLevel; }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        tag.m_128405_("PierceLevel", pierceLevel);
        tag.m_128379_("inGround", inGround);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        baseDamage = tag.m_128441_("damage") ? tag.m_128459_("damage") : 2.0D;
        pierceLevel = (byte) tag.m_128451_("PierceLevel");
        inGround = tag.m_128471_("inGround");
    }
}
