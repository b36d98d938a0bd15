package com.norrotia.toges.entity.projectile;

import com.norrotia.toges.init.TogesEntityType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Projectile implementation for the {@code TOGE_NECROMANCER_BULLET} entity.
 *
 * This class extends {@link AbstractHurtingProjectile}. Responsibilities:
 * - hold an optional target entity (stored by UUID for persistence)
 * - expose a small trail buffer that the client renderer reads to draw a trail
 * - apply hit logic: damage the hit entity, then damage and knock back
 *   nearby living entities in a small area
 */
public class TogeNecromancerBulletEntity extends AbstractHurtingProjectile {

    /** Required constructor for entity registry; level is passed through. */
    public TogeNecromancerBulletEntity(EntityType<? extends TogeNecromancerBulletEntity> entityType, Level level) {
        super(entityType, level);
    }

    public TogeNecromancerBulletEntity(Level level, LivingEntity shooter, double targetX, double targetY, double targetZ) {
        super(TogesEntityType.TOGE_NECROMANCER_BULLET.get(), shooter, targetX, targetY, targetZ, level);
    }

    @Override
    protected float m_6884_() {
        // No slowdown while flying
        return 1f;
    }

    protected float getLiquidInertia() {
        return 1.0f;
    }

    @Override
    public boolean m_6060_() {
        // Never shown as burning
        return false;
    }

    @Override
    protected ParticleOptions m_5967_() {
        // Trail particle
        return ParticleTypes.f_123783_;
    }

    @Override
    protected boolean m_5931_() {
        // The projectile does not burn
        return false;
    }



    @Nullable
    private Entity target;
    @Nullable
    private UUID targetUUID;

    @Nullable
    public Entity getTarget() {
        // Lazily resolve a stored UUID into a live Entity — server-only
        if (target == null && targetUUID != null && m_9236_() instanceof ServerLevel) {
            // The UUID lookup only works on the server. On the client the target stays null, and
            // an unresolved UUID is retried on every call.
            Entity entity = ((ServerLevel)m_9236_()).m_8791_(targetUUID);
            if (entity instanceof Entity) {
                target = entity;
            }
        }

        return target;
    }

    /**
     * Stores the target entity and its UUID (nullable) so it can be restored
     * after save/load cycles.
     */
    public void setTarget(@Nullable Entity entity) {
        target = entity;
        // The UUID is kept alongside the entity so that m_7380_ can save it and m_7378_ can
        // restore it.
        targetUUID = entity == null ? null : entity.m_20148_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Persist the target UUID and projectile lifetime so reloaded projectiles
        // behave consistently.
        super.m_7380_(tag);
        if (targetUUID != null) {
            tag.m_128362_("Target", targetUUID);
        }
        tag.m_128405_("life", life);
    }

    /**
     * Trail buffer used by the custom renderer. Each point records the tick
     * it was created at (`createdAt`) so its age can be computed.
     */
    public static class TrailPoint {
        public final Vec3 position;
        public final int createdAt;

        public TrailPoint(Vec3 pos, int time) {
            position = pos;
            createdAt = time;
        }
    }

    private final List<TrailPoint> trailPoints = new ArrayList<>();

    @Override
    public void m_7378_(CompoundTag tag) {
        // Restore deferred target UUID and projectile timer
        super.m_7378_(tag);
        if (tag.m_128403_("Target")) {
            targetUUID = tag.m_128342_("Target");
        }

        // If the tag has no "life" key, the read returns 0, so an old or foreign save restarts the
        // 120-tick lifetime.
        life = tag.m_128451_("life");
    }

    /** Max age (in ticks) a trail point can live before being culled. */
    private static final int TRAIL_MAX_AGE = 12;
    /** Hard cap for stored trail points. */
    private static final int MAX_TRAIL_POINTS = 30;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Life increments on both client and server. Trail points compare against this counter, so
        // each side keeps its own count.
        ++life;

        // Despawn the projectile after a fixed lifetime
        if (this.life > 120) {
            this.m_146870_();
        }

        // Client-side: maintain a rolling list of trail points behind the projectile.
        if (this.m_9236_().f_46443_) {
            // Points sit 0.8 blocks behind the projectile along its motion and 0.1875 higher. If
            // motion is zero, normalizing gives a zero vector and the point lands at the position
            // itself.
            Vec3 direction = this.m_20184_().m_82541_().m_82490_(-0.8D);
            Vec3 adjustedPos = this.m_20182_().m_82549_(direction).m_82520_(0.0D, 0.1875D, 0.0D);

            trailPoints.add(new TrailPoint(adjustedPos, this.life));

            // Remove points that are older than TRAIL_MAX_AGE ticks
            trailPoints.removeIf(p -> this.life - p.createdAt > TRAIL_MAX_AGE);

            // Enforce a hard size limit on the trail buffer
            while (trailPoints.size() > MAX_TRAIL_POINTS) {
                trailPoints.remove(0);
            }
        }

    }

    /**
     * Rotate the projectile toward {@code entity} by interpolating the
     * current rotations toward the direction to the target, limited by the
     * given maximum yaw and pitch changes.
     */
    public void lookAt(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy;
        if (entity instanceof LivingEntity livingEntity) {
            dy = livingEntity.m_20188_() - this.m_20188_();
        } else {
            dy = (entity.m_20191_().f_82289_ + entity.m_20191_().f_82292_) / 2.0D - this.m_20188_();
        }

        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The yaw is converted from atan2 to degrees and offset by -90 so that 0 faces along the
        // positive Z axis.
        float yRot = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
        float xRot = (float)(-(Mth.m_14136_(dy, horizontalDistance) * (double)(180F / (float)Math.PI)));
        this.m_146926_(this.rotlerp(this.m_146909_(), xRot, maxXRot));
        this.m_146922_(this.rotlerp(this.m_146908_(), yRot, maxYRot));
    }

    private float rotlerp(float current, float target, float maxChange) {
        // The difference is wrapped to the range -180 to 180 first, so the rotation takes the
        // short way round before being clamped to plus or minus maxChange.
        float f = Mth.m_14177_(target - current);
        if (f > maxChange) {
            f = maxChange;
        }

        if (f < -maxChange) {
            f = -maxChange;
        }

        return current + f;
    }

    /** Ticks this projectile has existed; it despawns after 120. */
    public int life ;

    /** Expose trail points for the renderer to read-only access. */
    public List<TrailPoint> getTrailPoints() {
        return trailPoints;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity entity = result.m_82443_();
            Entity owner = this.m_19749_();
            // If the projectile is owned by a living entity (attacker), do damage
            // attributed to that owner.
            if (owner instanceof LivingEntity livingOwner) {
                // Clearing invulnerability ticks lets this hit land even if the entity was damaged
                // very recently, for example by the area pass of another bullet.
                entity.f_19802_ = 0; // remove previous damage invulnerability counters
                // Direct-hit damage is 15, halved for players, plus a tenth of the target's max
                // health when that exceeds 20. A 40-health mob takes 15 + 4 = 19, and a player
                // with 20 health takes 7.5.
                boolean flag = entity.m_6469_(this.m_269291_().m_269104_(this, livingOwner), 15.0F * (entity instanceof Player ? 0.5F : 1.0F) + (entity instanceof LivingEntity && ((LivingEntity) entity).m_21233_() > 20 ? ((LivingEntity) entity).m_21233_() / 10 : 0));
                // If we damaged something, apply the owner's enchantment hit effects
                if (flag) {
                    this.m_19970_(livingOwner, entity);
                }
            } else {
                // Owner isn't living: apply damage without an attacker
                entity.m_6469_(this.m_269291_().m_269425_(), 15.0F);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // Skip friendly-fire or owner collisions
        if (result instanceof EntityHitResult && this.m_19749_() != null && ((EntityHitResult) result).m_82443_().m_7307_(this.m_19749_()) && !(this.m_19749_() instanceof Mob && ((Mob)this.m_19749_()).m_5448_() == ((EntityHitResult) result).m_82443_()) && !(((EntityHitResult) result).m_82443_() instanceof Mob && ((Mob)((EntityHitResult) result).m_82443_()).m_5448_() == this.m_19749_())) {
            return;
        }
        if (result instanceof EntityHitResult && this.m_19749_() != null && ((EntityHitResult) result).m_82443_() == this.m_19749_()) {
            return;
        }

        // getTarget may resolve the stored UUID here, so a reloaded projectile still ignores
        // everything except its target.
        if (result instanceof EntityHitResult && getTarget() != null && ((EntityHitResult) result).m_82443_() != getTarget()) {
            return;
        }
        super.m_6532_(result);
        if (!this.m_9236_().m_5776_()) {
            // Server-side explosion visuals and AOE damage handling
            this.m_9236_().m_7605_(this, (byte)3);
            float radius = 2.0f;
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 0.5F, 2.0F);

            // Simple server-side particle burst to emulate an explosion
            if (m_9236_() instanceof ServerLevel) {
                for (int i = 0; i < 20; i++) {
                    RandomSource randomsource = RandomSource.m_216327_();
                    double d0 = randomsource.m_188583_() * 0.02;
                    double d1 = randomsource.m_188583_() * 0.02;
                    double d2 = randomsource.m_188583_() * 0.02;
                    float f1 = (float) this.m_20165_((2.0F * randomsource.m_188500_() - 1.0F) * (radius / 2.0F + randomsource.m_188500_() * 2.0F));
                    float f2 = (float) this.m_20227_((2.0F * randomsource.m_188500_() - 1.0F) * (radius / 3.0F + randomsource.m_188500_() * 2.0F));
                    float f3 = (float) this.m_20246_((2.0F * randomsource.m_188500_() - 1.0F) * (radius / 2.0F + randomsource.m_188500_() * 2.0F));
                    ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123771_, f1, f2, f3, 0, d0, d1, d2, 0);
                }
            }
            // Find nearby living entities within the blast area and damage them,
            // applying direct knockback away from the projectile center.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(2.0f, 2.0f, 2.0f));
            for (LivingEntity livingentity : list) {
                // Skip friendly targets
                if (this.m_19749_() instanceof LivingEntity && this.m_19749_().m_7307_(livingentity) || livingentity == this.m_19749_() || this.m_19749_() != null && livingentity.m_7307_(this.m_19749_()) && !(this.m_19749_() instanceof Mob && ((Mob)this.m_19749_()).m_5448_() == livingentity) && !(livingentity instanceof Mob && ((Mob)livingentity).m_5448_() == this.m_19749_()))
                    continue;
                // Only apply effects when there's line of sight to the target
                if (!hasLineOfSightEntity(livingentity, this))
                    continue;

                // The same reset applies here, so several bullets hitting at once each deal their
                // area damage.
                livingentity.f_19802_ = 0;
                DamageSource damagesource = this.m_269291_().m_269104_(this, this.m_19749_());
                // Only the base 15 (halved for players) is divided by distance, with a floor of 1.
                // The max-health bonus is added in full because the division binds only to the 0
                // branch. A 40-health mob 3 blocks away takes 15/3 + 4 = 9.
                livingentity.m_6469_(damagesource, 15.0F * (livingentity instanceof Player ? 0.5F : 1.0F) / Math.max(1, this.m_20270_(livingentity)) + (livingentity.m_21233_() > 20 ? livingentity.m_21233_() / 10 : 0 / Math.max(1, this.m_20270_(livingentity))));
                double d = 0;
                if (livingentity.m_21051_(Attributes.f_22278_) != null) {
                    // Resistance is capped at 1 so the scale factor below never goes below zero.
                    d = Math.min(livingentity.m_21133_(Attributes.f_22278_), 1);
                }
                double d3 = Math.max(0.0D, 1.0 - d);
                // Each axis is pushed away from the projectile by 0.1 times the offset, scaled by
                // (1 - knockback resistance) plus 0.3, or plus 0.35 vertically. A fully resistant
                // entity still gets 0.3 or 0.35 of the push.
                livingentity.m_5997_(-(this.m_20185_() - livingentity.m_20185_()) * 0.1D * (d3 + 0.3), -(this.m_20186_() - livingentity.m_20186_()) * 0.1D * (d3 + 0.35), -(this.m_20189_() - livingentity.m_20189_()) * 0.1D * (d3 + 0.3));

            }
            // The projectile is discarded after any hit that is not skipped, but only on the
            // server. The client copy is left for the server to remove.
            this.m_146870_();
        }

    }

    /** Simple line-of-sight helper based on block clipping. */
    public static boolean hasLineOfSightEntity(Entity target, Entity self) {

        if (target.m_9236_() != self.m_9236_())
            return false;

        Vec3 selfEyes = new Vec3(self.m_20185_(), self.m_20188_(), self.m_20189_());
        Vec3 targetEyes = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());

        // Entities more than 128 blocks apart never have line of sight, and no raycast is run for
        // them.
        if (targetEyes.m_82554_(selfEyes) > 128D)
            return false;

        // Only collision shapes block the ray. Fluids are ignored.
        return self.m_9236_().m_45547_(new ClipContext(selfEyes, targetEyes, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, self)).m_6662_() == HitResult.Type.MISS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Allow players to redirect by hitting the projectile with attacks.
        if (source.m_7639_() instanceof Player) {
            if (this.m_6673_(source)) {
                return false;
            } else {
                this.m_5834_();
                Entity entity = source.m_7639_();
                if (entity != null) {
                    if (!this.m_9236_().f_46443_) {
                        // Directly update velocity and motion toward the attacker's look vector
                        Vec3 vec31 = entity.m_20154_();
                        // The new velocity is the attacker's unit look vector, with acceleration
                        // at a tenth of it. The attacker becomes the owner, so the friendly-fire
                        // rules then follow the player.
                        this.m_20256_(vec31);
                        this.f_36813_ = vec31.f_82479_ * 0.1D;
                        this.f_36814_ = vec31.f_82480_ * 0.1D;
                        this.f_36815_ = vec31.f_82481_ * 0.1D;
                        this.m_5602_(entity);
                    }

                    // True is also returned on the client, even though the velocity change only
                    // happens on the server.
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
