// Stand-in for the game's net.minecraft.world.entity.projectile.Projectile (plain, not the game).
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** An entity with an owner that is shot with a motion and reacts to what it hits (onHit -> onHitEntity / onHitBlock). */
public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) {
        cachedOwner = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && this.m_9236_() instanceof ServerLevel level) return cachedOwner = level.m_8791_(ownerUUID);
        return null;
    }

    public void m_8119_() {
        if (!leftOwner) {
            Entity owner = m_19749_();
            // The game also treats the owner's vehicle and fellow riders as the owner; here only
            // the owner's box counts.
            leftOwner = owner == null || !owner.m_20191_().m_82381_(this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D));
        }
        super.m_8119_();
    }

    /** Sets the motion along (x, y, z) at the given speed, spread by inaccuracy, and faces it. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0075D * inaccuracy;
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(this.f_19796_.m_188583_() * s, this.f_19796_.m_188583_() * s, this.f_19796_.m_188583_() * s).m_82490_(velocity);
        this.m_20256_(v);
        this.m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0D / Math.PI));
        this.m_146926_((float) (Math.atan2(v.f_82480_, v.m_165924_()) * 180.0D / Math.PI));
    }

    /** Shoots along the direction of the given pitch and yaw (degrees), adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        double r = Math.PI / 180.0D;
        double x = -Math.sin(yRot * r) * Math.cos(xRot * r), y = -Math.sin((xRot + zRotOffset) * r), z = Math.cos(yRot * r) * Math.cos(xRot * r);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0D : m.f_82480_, m.f_82481_));
    }

    /** Only what can be picked (living entities) is hit; the owner only once the projectile has left it. */
    protected boolean m_5603_(Entity e) { return e.m_6084_() && e.m_6087_() && !e.m_5833_() && (leftOwner || e != m_19749_()); }

    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }

    protected void m_5790_(EntityHitResult hit) {}

    /**
     * Empty here; the game's version also lets the hit block react to the projectile.
     */
    protected void m_8060_(BlockHitResult hit) {}

    public void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        if (leftOwner) tag.m_128379_("LeftOwner", true);
    }

    public void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) { ownerUUID = tag.m_128342_("Owner"); cachedOwner = null; }
        leftOwner = tag.m_128471_("LeftOwner");
    }
}
