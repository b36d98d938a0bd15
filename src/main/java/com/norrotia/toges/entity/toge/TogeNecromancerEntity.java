/*
 * Defines a ranged boss mob that switches between shooting bullets and summoning minions, driven
 * by synced integer counters that the server sets and counts down each tick. The ranged-attack
 * callback m_6504_ or a random per-tick check in m_8107_ starts either a summon (special tick 25)
 * or a shot (attack tick 25). The countdowns then fire trueHurt at attack tick 13, a possible
 * extra volley at 11, and summon at special tick 11. The synced animation state is mirrored into
 * client AnimationState objects whenever it changes, and the anim tick clears it back to 0.
 * Incoming damage is scaled and capped, breeding blows up both parents, and death plays a 40-tick
 * animation before the body converts into a SigmaPigEntity.
 */
package com.norrotia.toges.entity.toge;

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.entity.ArmoredSpiteEntity;
import com.norrotia.toges.entity.ChuckleVanguardEntity;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.event.BossBarEvent;
import com.norrotia.toges.goal.HelpAlliesGoal;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesParticleTypes;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Implements the anger hooks itself using the fields at the end of the class, and the
 * ranged-attack hook that the RangedAttackGoal registered in m_8099_ calls.
 */
public class TogeNecromancerEntity extends TogeBaseEntity implements NeutralMob, RangedAttackMob {

    /**
     * Client-side animation players. m_7350_ starts one of the start, shoot, summon or dead states
     * and stops the others when ANIM_STATE changes. idleAnimationState is kept running every tick
     * in m_8107_ and is left out of getAllAnimations, so the stop helpers never touch it.
     */
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState shootAnimationState = new AnimationState();
    public AnimationState summonAnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();

    /**
     * Synced code for the current animation: 0 none, 1 start, 2 shoot, 3 summon, 4 dead, as mapped
     * by getAnimationState. It is not written to save data, so a reloaded mob starts at 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks left before ANIM_STATE is reset to 0. The server counts it down to a floor of -1, so
     * the reset happens on exactly one tick.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ramps between 0 and 10 depending on whether the mob is aggressively holding an item while
     * idle; see the end of m_8107_.
     */
    private static final EntityDataAccessor<Integer> ATTACK_WALK_ANIM = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown of the shooting action, which starts at 25. trueHurt fires at 13 and a bonus
     * volley may fire at 11.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks before another summon may be chosen: 240 after a summon, or 120 when neither minion
     * kind is under its cap.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_COOLDOWN = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown of the summon action, which starts at 25. Minions appear at 11, and
     * specialAction() is true while it is positive.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_TICK = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Which minion kind summon spawns: 1 for ChuckleVanguardEntity, 2 for ArmoredSpiteEntity.
     */
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_USE = SynchedEntityData.m_135353_(TogeNecromancerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Filter for the PathfinderMob targeting goal. Chuckleskull and Rotspite entities are never
     * picked as prey; every other living entity passes.
     */
    public static final Predicate<LivingEntity> PREY_SELECTOR = (entity) -> {
        if (entity instanceof ChuckleskullEntity || entity instanceof RotspiteEntity) {
            return false;
        } else
            return true;
    };

    public TogeNecromancerEntity(EntityType<? extends TogeNecromancerEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.1F);
        this.f_21364_ = 300;
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.25F;
        this.m_21553_(true);
        // When the config flag is on, the configured values replace the defaults from
        // createAttributes. Health is then set to the new maximum so the mob does not start at the
        // default value.
        if (OtherMainConfig.BossBaseAttributeCanUseConfig) {
            this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.TOGENecromancerMaxHealth);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.TOGENecromancerMeleeDamage);
            this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.TOGENecromancerArmor);
            this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.TOGENecromancerMovementSpeed);
            this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.TOGENecromancerAttackKnockback);
            this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.TOGENecromancerKnockbackResistance);
        }
        // Only the client-side copy is added to BossBarEvent.BOSSES.
        if (world.f_46443_) {
            BossBarEvent.BOSSES.add(this);
        }
    }

    /**
     * Defaults used when the config flag is off, paired as in the constructor: 1024.5 max health,
     * 15.9 melee damage, 20.5 armor, 0.25 movement speed, 0.6 attack knockback and 1 knockback
     * resistance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 1024.5);
        builder = builder.m_22268_(Attributes.f_22281_, 15.9);
        builder = builder.m_22268_(Attributes.f_22284_, 20.5);
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        return builder;
    }

    /**
     * Breeding sits at the highest movement priority, so a fed mob heads for its partner ahead of
     * attacking. The ranged goal moves at speed 1.2 and fires every 30 ticks within 16 blocks. On
     * the target side, HurtByTargetGoal and HelpAlliesGoal share priority 1, players come before
     * other PathfinderMobs, and the ally predicate accepts any living entity.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.2F, 30, 30, 16));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, TogeNecromancerEntity.class, 8));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, LivingEntity.class, 8));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.2F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, PathfinderMob.class, false, PREY_SELECTOR));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal(this, false));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (mobEntity) -> mobEntity instanceof LivingEntity));
    }

    /**
     * Ranged-attack callback. Nothing happens during a summon or while startTick is positive.
     * Otherwise, on a 20% roll with all counters idle, it may start a summon instead of shooting.
     * Summon state and shot state are only written on the server.
     */
    public void m_6504_(LivingEntity target, float distanceFactor) {
        if (specialAction()) {
            return;
        }
        if (this.m_217043_().m_188501_() > 0.8F && getSpecialAttackCooldown() <= 0 && getSpecialAttackTick() <= 0 && getAttackTick() <= 0) {
            List<TogeNecromancerEntity> listToge = this.m_9236_().m_45976_(TogeNecromancerEntity.class, this.m_20191_().m_82377_(64, 64, 64));
            // Drops entities that target this mob or are its target. The entity == this clause
            // keeps this mob even without a team, so the necromancer count is normally at least 1.
            listToge.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this) || entity == this));
            List<ChuckleVanguardEntity> listChuckle = this.m_9236_().m_45976_(ChuckleVanguardEntity.class, this.m_20191_().m_82377_(64, 64, 64));
            listChuckle.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this)));
            List<ArmoredSpiteEntity> listSpite = this.m_9236_().m_45976_(ArmoredSpiteEntity.class, this.m_20191_().m_82377_(64, 64, 64));
            listSpite.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this)));
            // Each kind is capped at 8 per allied necromancer within 64 blocks, and a coin flip
            // picks the kind when both are under the cap. For example, one necromancer with 8
            // vanguards and 3 spites fails the first two tests (8 is not below 8) and picks spites
            // (use 2).
            if (listChuckle.size() < listToge.size() * 8 && listSpite.size() < listToge.size() * 8) {
                if (this.m_9236_().m_5776_()) {

                } else {
                    this.setSpecialAttackTick(25);
                    this.setSpecialAttackCooldown(240);
                    this.setSpecialAttackUse(this.m_217043_().m_188499_() ? 1 : 2);
                    this.setAnimTick(25);
                    this.setAnimationState("summon");
                }
                // Returning here skips the shot below, so a summon replaces the attack for this
                // call.
                return;
            } else if (listChuckle.size() < listToge.size() * 8) {
                if (this.m_9236_().m_5776_()) {

                } else {
                    this.setSpecialAttackTick(25);
                    this.setSpecialAttackCooldown(240);
                    this.setSpecialAttackUse(1);
                    this.setAnimTick(25);
                    this.setAnimationState("summon");
                }
                return;
            } else if (listSpite.size() < listToge.size() * 8) {
                if (this.m_9236_().m_5776_()) {

                } else {
                    this.setSpecialAttackTick(25);
                    this.setSpecialAttackCooldown(240);
                    this.setSpecialAttackUse(2);
                    this.setAnimTick(25);
                    this.setAnimationState("summon");
                }
                return;
            } else {
                if (this.m_9236_().m_5776_()) {

                } else {
                    // Both kinds are at their cap, so only the shorter cooldown is set and control
                    // falls through to the shot.
                    this.setSpecialAttackCooldown(120);
                }
            }
        }
        if (this.m_9236_().m_5776_()) {

        } else {
            // Starts the 25-tick shot. m_8107_ counts it down and releases the hit at tick 13.
            this.setAttackTick(25);
            this.setAnimTick(25);
            this.setAnimationState("shoot");
        }
    }

    /**
     * Spawns bullets from 0.25 below eye height, aimed along the mob's current rotation after
     * turning it to the target. On a 15% roll it fires three bullets at yaw offsets -15, 0 and +15
     * degrees (i = 0, 1, 2), and only the middle one is given the target. Otherwise it fires a
     * single bullet that always gets the target.
     */
    private void performRangedAttack(double targetX, double targetY, double targetZ) {
        double x = this.m_20185_();
        double y = this.m_20188_() - 0.25;
        double z = this.m_20189_();
        if (this.m_5448_() != null) {
            // Turning by up to 360 degrees makes the facing change take effect before the rotation
            // is read for the bullets below.
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }
        if (this.m_217043_().m_188501_() > 0.85F) {
            for (int i = 0; i < 3; ++i) {
                TogeNecromancerBulletEntity bullet = new TogeNecromancerBulletEntity(TogesEntityType.TOGE_NECROMANCER_BULLET.get(), this.m_9236_());
                bullet.m_20343_(x, y, z);
                bullet.m_37251_(this, this.m_146909_(), this.m_146908_() - 15 + i * 15, 0.0F, 1.0F, 0);
                bullet.m_5602_(this);
                if (i == 1) {
                    bullet.setTarget(this.m_5448_());
                }
                this.m_9236_().m_7967_(bullet);
            }
        } else {
            TogeNecromancerBulletEntity bullet = new TogeNecromancerBulletEntity(TogesEntityType.TOGE_NECROMANCER_BULLET.get(), this.m_9236_());
            bullet.m_20343_(x, y, z);
            bullet.m_37251_(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.0F, 0);
            bullet.m_5602_(this);
            bullet.setTarget(this.m_5448_());
            this.m_9236_().m_7967_(bullet);
        }
    }

    /**
     * Hit box for melee reach and trueHurt. When riding, the horizontal extent is merged with the
     * vehicle's box while the height stays the mob's own. It is then widened horizontally by
     * sqrt(2.04) - 0.6, about 0.83, and on every axis by 0.75 with a held item or 0.5 without. An
     * empty-handed mob therefore reaches about 1.33 beyond each horizontal side and 0.5 above and
     * below.
     */
    public AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else {
            aabb = this.m_20191_();
        }
        AABB reachBox = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);

        if (!(this.m_21205_().m_41619_())) {
            return reachBox.m_82377_(0.75, 0.75, 0.75);
        }

        return reachBox.m_82377_(0.5, 0.5, 0.5);
    }

    /**
     * Players must touch the attack box itself. Any other target counts as in reach when within a
     * further 2 blocks of it on every axis.
     */
    @Override
    public boolean m_217066_(LivingEntity target) {
        if (target instanceof Player player) {
            return getAttackBoundingBox().m_82381_(target.m_20191_());
        } else {
            return getAttackBoundingBox().m_82400_(2).m_82381_(target.m_20191_());
        }
    }

    /**
     * These setters and getters go through synced entity data, so values set on the server reach
     * the client copy.
     */
    public void setAttackTick(int count) {
        this.m_20088_().m_135381_(ATTACK_TICK, count);
    }

    public int getAttackTick() {
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }

    public void setSpecialAttackCooldown(int count) {
        this.m_20088_().m_135381_(SPECIAL_ATTACK_COOLDOWN, count);
    }

    public int getSpecialAttackCooldown() {
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_COOLDOWN);
    }

    public void setSpecialAttackTick(int count) {
        this.m_20088_().m_135381_(SPECIAL_ATTACK_TICK, count);
    }

    public int getSpecialAttackTick() {
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_TICK);
    }

    public void setSpecialAttackUse(int count) {
        this.m_20088_().m_135381_(SPECIAL_ATTACK_USE, count);
    }

    public int getSpecialAttackUse() {
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_USE);
    }

    /**
     * True while summoning or while the inherited startTick is positive. The ranged callback,
     * spellNeed and the walk-anim ramp all back off while it holds.
     */
    public boolean specialAction() {
        return getSpecialAttackTick() > 0 || this.startTick > 0;
    }

    public void setAttackWalkAnim(int count) {
        this.m_20088_().m_135381_(ATTACK_WALK_ANIM, count);
    }

    public int getAttackWalkAnim() {
        return this.m_20088_().m_135370_(ATTACK_WALK_ANIM);
    }

    public void setAnimTick(int count) {
        this.m_20088_().m_135381_(ANIM_TICK, count);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Unknown names map to 0, which makes the client stop all four animations.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int animState) {
        this.f_19804_.m_135381_(ANIM_STATE, animState);
    }

    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) {
            return 1;
        } else if (Objects.equals(animation, "shoot")) {
            return 2;
        } else if (Objects.equals(animation, "summon")) {
            return 3;
        } else if (Objects.equals(animation, "dead")) {
            return 4;
        }
        return 0;
    }

    /**
     * Builds a fresh list on each call, in the order start, shoot, summon, dead.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(startAnimationState);
        list.add(shootAnimationState);
        list.add(summonAnimationState);
        list.add(deadAnimationState);
        return list;
    }

    /**
     * Compares by identity, so passing null stops all four states.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState animationState : getAllAnimations()) {
            if (animationState != exception) {
                animationState.m_216973_();
            }
        }
    }

    public void stopAllAnimation() {
        for (AnimationState animationState : getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    /**
     * Reads the inherited glow flag, which m_8097_ defines as true by default.
     */
    @Override
    public boolean isTogeGlow() {
        return this.m_20088_().m_135370_(IS_TOGE_GLOW);
    }

    @Override
    public void setTogeGlow(boolean value) {
        super.setTogeGlow(value);
    }

    /**
     * Writes every counter except ANIM_STATE under fixed keys, then the anger data.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("AnimTick", this.getAnimTick());
        compound.m_128405_("AttackWalkAnim", this.getAttackWalkAnim());
        compound.m_128405_("AttackTick", this.getAttackTick());
        compound.m_128405_("SpecialAttackCooldown", this.getSpecialAttackCooldown());
        compound.m_128405_("SpecialAttackTick", this.getSpecialAttackTick());
        compound.m_128405_("SpecialAttackUse", this.getSpecialAttackUse());
        this.m_21678_(compound);
    }

    /**
     * Restores each counter from the keys written by m_7378_'s counterpart m_7380_; a missing key
     * reads as 0. Health comes from the "Health" key through setHealthTrue, and the anger data is
     * restored last.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setAnimTick(compound.m_128451_("AnimTick"));
        this.setAttackTick(compound.m_128451_("AttackTick"));
        this.setAttackWalkAnim(compound.m_128451_("AttackWalkAnim"));
        this.setSpecialAttackCooldown(compound.m_128451_("SpecialAttackCooldown"));
        this.setSpecialAttackTick(compound.m_128451_("SpecialAttackTick"));
        this.setSpecialAttackUse(compound.m_128451_("SpecialAttackUse"));
        this.setHealthTrue(compound.m_128457_("Health"));
        this.m_147285_(this.m_9236_(), compound);
    }

    /**
     * Breeding never yields a child. Each parent gets a power-4 explosion at its own position that
     * does not touch blocks, and null is returned.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4, Level.ExplosionInteraction.NONE);
        this.m_9236_().m_254849_(otherParent, otherParent.m_20185_(), otherParent.m_20186_(), otherParent.m_20189_(), 4, Level.ExplosionInteraction.NONE);
        return null;
    }


    /**
     * Never treated as a baby.
     */
    public boolean m_6162_() {
        return false;
    }

    /**
     * Accepts one item type as breeding food, but only while the current target is not a player,
     * so a mob fighting a player cannot be fed.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_150930_(Items.f_42415_) && !(this.m_5448_() instanceof Player);
    }

    /**
     * Every counter starts at 0 and the inherited glow flag starts true. Each key must be defined
     * here before the accessors above can read or write it.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_WALK_ANIM, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_COOLDOWN, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_USE, 0);

        this.m_20088_().m_135372_(IS_TOGE_GLOW, true);
    }

    /**
     * Runs for every synced-value change. Only on the client, a new ANIM_STATE starts the matching
     * animation at the current tick count and stops the others, while 0 stops all four. super is
     * called for every key.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (ANIM_STATE.equals(pKey) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> this.stopAllAnimation();
                case 1 -> {
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                }
                case 2 -> {
                    this.shootAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.shootAnimationState);
                }
                case 3 -> {
                    this.summonAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.summonAnimationState);
                }
                case 4 -> {
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                }
            }
        }
        super.m_7350_(pKey);
    }

    /**
     * On the server, each tick while boss music is set, broadcasts entity event byte 67 when not
     * silent and alive, or 68 otherwise.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
            if (!this.m_20067_() && this.m_6084_()) {
                this.m_9236_().m_7605_(this, (byte) 67);
            } else {
                this.m_9236_().m_7605_(this, (byte) 68);
            }
        }
    }

    /**
     * Anger upkeep and the counter countdowns run on the server, then actions fire from the
     * counter values. Because the counters are synced, the value checks below also see them on the
     * client.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }
        if (!this.m_9236_().m_5776_()) {
            // The floor is -1 rather than 0, so the reset to state 0 fires once, on the tick the
            // counter hits 0, and not on later ticks.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        if (!this.m_9236_().m_5776_()) {
            // These counters stop at 0, so a check for <= 0 means idle.
            this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
            this.setSpecialAttackCooldown(Math.max(0, this.getSpecialAttackCooldown() - 1));
            this.setSpecialAttackTick(Math.max(0, this.getSpecialAttackTick() - 1));
        }
        // Tick 13 of a 25-tick shot, 12 ticks after it started, fires the volley and the area hit
        // unless a summon is running.
        if (this.getAttackTick() == 13 && this.m_6084_() && this.getSpecialAttackTick() <= 0) {
            this.trueHurt();
        }
        // At tick 11, a further 15% roll sends an extra volley at the target's eye height.
        if (this.getAttackTick() == 11 && this.m_6084_() && this.getSpecialAttackTick() <= 0 && this.m_217043_().m_188501_() > 0.85F && this.m_5448_() != null) {
            this.performRangedAttack(this.m_5448_().m_20185_(), this.m_5448_().m_20186_() + this.m_5448_().m_20192_(), this.m_5448_().m_20189_());
        }
        // Keeps facing the target during the early part of each action: shot counter 25 down to
        // 19, or summon counter 25 down to 16.
        if ((this.getAttackTick() > 18 || this.getSpecialAttackTick() > 15) && this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }
        // Summon checks wait until startTick has run out.
        if (this.m_6084_() && this.startTick <= 0) {
            if (this.getSpecialAttackTick() == 11) {
                this.summon(this.getSpecialAttackUse());
            }
            // A second way to start a summon besides the ranged callback. spellNeed(0, 32, 1)
            // passes on about 1 tick in 20 while the target is within 32 blocks. The kind is
            // chosen as in m_6504_, but when both kinds are at their cap only the 120-tick
            // cooldown is set, with no shot.
            if (this.getSpecialAttackCooldown() <= 0 && this.getSpecialAttackTick() <= 0 && this.getAttackTick() <= 0 && this.spellNeed(0, 32, 1)) {
                List<TogeNecromancerEntity> listToge = this.m_9236_().m_45976_(TogeNecromancerEntity.class, this.m_20191_().m_82377_(64, 64, 64));
                listToge.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this) || entity == this));
                List<ChuckleVanguardEntity> listChuckle = this.m_9236_().m_45976_(ChuckleVanguardEntity.class, this.m_20191_().m_82377_(64, 64, 64));
                listChuckle.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this)));
                List<ArmoredSpiteEntity> listSpite = this.m_9236_().m_45976_(ArmoredSpiteEntity.class, this.m_20191_().m_82377_(64, 64, 64));
                listSpite.removeIf((entity) -> this.m_5448_() == entity || entity.m_5448_() == this || !(entity.m_7307_(this)));
                if (listChuckle.size() < listToge.size() * 8 && listSpite.size() < listToge.size() * 8) {
                    if (this.m_9236_().m_5776_()) {

                    } else {
                        this.setSpecialAttackTick(25);
                        this.setSpecialAttackCooldown(240);
                        this.setSpecialAttackUse(this.m_217043_().m_188499_() ? 1 : 2);
                        this.setAnimTick(25);
                        this.setAnimationState("summon");
                    }
                } else if (listChuckle.size() < listToge.size() * 8) {
                    if (this.m_9236_().m_5776_()) {

                    } else {
                        this.setSpecialAttackTick(25);
                        this.setSpecialAttackCooldown(240);
                        this.setSpecialAttackUse(1);
                        this.setAnimTick(25);
                        this.setAnimationState("summon");
                    }
                } else if (listSpite.size() < listToge.size() * 8) {
                    if (this.m_9236_().m_5776_()) {

                    } else {
                        this.setSpecialAttackTick(25);
                        this.setSpecialAttackCooldown(240);
                        this.setSpecialAttackUse(2);
                        this.setAnimTick(25);
                        this.setAnimationState("summon");
                    }
                } else {
                    if (this.m_9236_().m_5776_()) {

                    } else {
                        this.setSpecialAttackCooldown(120);
                    }
                }
            }
        }
        // A roll from 1 to 20 below 10 holds for 9 of 20 values, so particles appear on 45% of
        // server ticks.
        if (this.m_9236_() instanceof ServerLevel _level && this.m_217043_().m_216339_(1, 20) < 10) {
            _level.m_8767_(ParticleTypes.f_123760_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 3, 0, 0, 0, 0);
        }
        // Climbs by 1 per tick up to 10 while aggressive, holding an item and not acting, and
        // falls by 1 toward 0 otherwise.
        if (this.m_5912_() && !this.m_21205_().m_41619_() && !this.specialAction() && this.getAttackTick() <= 0 && this.getSpecialAttackTick() <= 0) {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackWalkAnim(Math.min(this.getAttackWalkAnim() + 1, 10));
            }
        } else {
            if (!this.m_9236_().m_5776_()) {
                this.setAttackWalkAnim(Math.max(this.getAttackWalkAnim() - 1, 0));
            }
        }
        // Keeps the idle animation running on both sides.
        this.idleAnimationState.m_216982_(this.f_19797_);
    }

    /**
     * True when no special action or shot is running, AI is on, the target is alive and strictly
     * between minRange and maxRange blocks away, and nextInt(cooldown * 20) returns 1. That gives
     * a 1 in (cooldown * 20) chance per call. cooldown must be positive, because a bound of 0
     * makes nextInt throw.
     */
    public boolean spellNeed(float minRange, float maxRange, int cooldown) {
        return !specialAction() && this.m_6084_() && !this.m_21525_() && this.getAttackTick() <= 0 && this.m_5448_() != null && this.m_5448_().m_6084_() && this.m_5448_().m_20270_(this) > minRange && this.m_5448_().m_20270_(this) < maxRange
                && this.m_217043_().m_188503_(cooldown * 20) == 1;
    }

    /**
     * Fires a volley at the target, plays the attack sound at pitch 0.75 to 1.75 unless silent,
     * then hits each qualifying living entity in the attack box grown by 0.5. Always returns true.
     */
    public boolean trueHurt() {
        if (this.m_5448_() != null) {
            this.performRangedAttack(this.m_5448_().m_20185_(), this.m_5448_().m_20186_() + this.m_5448_().m_20192_(), this.m_5448_().m_20189_());
        }
        if (!this.m_20067_()) {
            this.m_5496_(TogesSoundEvents.TOGE_ATTACK, 5, 0.75F + this.m_217043_().m_188501_());
        }
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(0.5));
        for (LivingEntity hurt : list) {
            // Skips anything more than 8 blocks away (squared distance above 64), and any
            // necromancer not in a fight with this one. This also skips the mob itself, which lies
            // inside its own box.
            if (hurt == null || this.m_20280_(hurt) > 64 || (hurt instanceof TogeNecromancerEntity necromancer) && (necromancer.m_5448_() != this && this.m_5448_() != necromancer)) {
                continue;
            }
            // Allies are spared unless they are mobs targeting this one or are this mob's own
            // target.
            if (hurt.m_7307_(this) && (!(hurt instanceof Mob mob) || mob.m_5448_() != this) && this.m_5448_() != hurt) {
                continue;
            }
            // A hit requires line of sight plus the inherited canSee check.
            if (this.m_142582_(hurt) && this.canSee(hurt, this)) {
                this.attackBegin(this, hurt);
                // This custom amount replaces the attribute-based damage in attackAfter. It is
                // attack damage times 1 against players or 2 otherwise, plus the configured
                // percentage of max health for targets above 20 max health. For example, 15.9
                // damage against a 100-health mob at 5% gives 31.8 + 5 = 36.8.
                this.attackAfter(this, hurt, 1, 1, true, (float) (this.m_21133_(Attributes.f_22281_) * (hurt instanceof Player ? 1F : 2F) + (hurt.m_21233_() > 20 ? hurt.m_21233_() * (float) OtherMainConfig.TOGENecromancerAttackPercentage / 100 : 0)));
            }
        }
        return true;
    }

    /**
     * Sources the mob is invulnerable to go straight to super. Non-player hits are dropped while
     * hurtAboutTick is positive; it is reset to 10 on each accepted hit. Player hits bypass that
     * window and also clear invulnerability frames. Player damage is multiplied, then raised to
     * the configured minimum, and every hit is capped last, so the cap wins if it is below the
     * minimum. For example, with multiplier 0.5 and minimum 5, an 8-damage hit becomes 4, then 5.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float damageAmount) {
        Entity attackBy = damageSource.m_7639_();
        if (this.m_6673_(damageSource)) {
            return super.m_6469_(damageSource, damageAmount);
        }
        if (this.hurtAboutTick > 0 && !(attackBy instanceof Player)) {
            return false;
        } else {
            if (attackBy instanceof Player) {
                damageAmount *= (float) OtherMainConfig.TOGENecromancerAttackByPlayerMultiplier;
                damageAmount = Math.max((float) OtherMainConfig.TOGENecromancerAttackByPlayerMinDamage, damageAmount);
                this.f_19802_ = 0;
            }
            if (damageAmount > (float) OtherMainConfig.TOGENecromancerDamageCap) {
                damageAmount = (float) OtherMainConfig.TOGENecromancerDamageCap;
            }
            this.hurtAboutTick = 10;
            return togeHurt(damageSource, damageAmount);
        }
    }

    /**
     * Reads an enchantment level from the attacker and sets the target burning for 4 seconds per
     * level; level 0 does nothing.
     */
    public static void attackBegin(LivingEntity attacker, Entity hurt) {
        int i = EnchantmentHelper.m_44914_(attacker);
        if (i > 0) {
            hurt.m_20254_(i * 4);
        }
    }

    /**
     * Damage starts from the attacker's damage attribute plus an enchantment bonus against the
     * target's type. Knockback starts from the knockback attribute plus its enchantment bonus.
     * With useCustomNumber, customNumber replaces the damage and damageBase is ignored. Dead
     * targets and non-positive damage return false with no effect. Otherwise it returns whether
     * the hurt call landed.
     */
    public static boolean attackAfter(LivingEntity attacker, Entity hurt, float damageBase, float knockbackBase, boolean useCustomNumber, float customNumber) {
        if (!hurt.m_6084_()) {
            return false;
        } else {
            float damage = 0;
            float knockback = 0;
            if (attacker.m_21051_(Attributes.f_22281_) != null) {
                damage = (float) attacker.m_21133_(Attributes.f_22281_);
            }
            if (attacker.m_21051_(Attributes.f_22282_) != null) {
                knockback = (float) attacker.m_21133_(Attributes.f_22282_);
            }
            if (hurt instanceof LivingEntity livingEntity) {
                damage += EnchantmentHelper.m_44833_(attacker.m_21205_(), livingEntity.m_6336_());
                knockback += EnchantmentHelper.m_44894_(attacker);
            }
            if (useCustomNumber) {
                damage = customNumber;
            }
            if (damage <= 0.0F) {
                return false;
            } else {
                boolean hurtDone;
                if (useCustomNumber) {
                    hurtDone = hurt.m_6469_(attacker.m_269291_().m_269333_(attacker), damage);
                } else {
                    hurtDone = hurt.m_6469_(attacker.m_269291_().m_269333_(attacker), damage * damageBase);
                }
                if (hurtDone) {
                    if (knockback > 0.0F && hurt instanceof LivingEntity livingEntity) {
                        // Pushes the target along the attacker's facing, (sin yaw, -cos yaw),
                        // scaled by knockbackBase, and cuts the attacker's own horizontal motion
                        // to 60%.
                        livingEntity.m_147240_(knockback * knockbackBase, Mth.m_14031_(attacker.m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(attacker.m_146908_() * ((float) Math.PI / 180F)));
                        attacker.m_20256_(attacker.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
                    }
                    if (hurt instanceof Player player) {
                        // The shield check gets the item the player is actively using, or an empty
                        // stack when the player is using nothing.
                        maybeDisableShield(player, attacker.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_, attacker);
                    }
                    // Post-hit enchantment effects and last-hurt bookkeeping run only after a
                    // successful hit.
                    attacker.m_19970_(attacker, hurt);
                    attacker.m_21335_(hurt);
                }
                return hurtDone;
            }
        }
    }

    /**
     * Runs only on the server. Spawns 4 minions of the chosen kind at positions from
     * findSpawnPositionNearFillOnBlock within 6 blocks, adds them to this mob's team by UUID
     * string, and hands them the current target. Any other useId spawns nothing but still runs the
     * rally below.
     */
    public void summon(int useId) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The team is cast to PlayerTeam; a null team skips team joining.
            PlayerTeam team = (PlayerTeam) this.m_5647_();
            int count = 4;
            for (int i = 0; i < count; i++) {
                BlockPos summonPos = this.findSpawnPositionNearFillOnBlock(this, 6);
                if (useId == 1) {
                    ChuckleVanguardEntity chuckleVanguard = TogesEntityType.CHUCKLE_VANGUARD.get().m_262496_(serverLevel, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                    if (chuckleVanguard != null) {
                        if (team != null) {
                            serverLevel.m_6188_().m_6546_(chuckleVanguard.m_20149_(), team);
                        }
                        if (this.m_5448_() != null && this.m_5448_() != this) {
                            chuckleVanguard.m_6710_(this.m_5448_());
                            // Vanguards get the summon particle only inside the target branch.
                            serverLevel.m_8767_((SimpleParticleType) TogesParticleTypes.TOGE_SUMMON.get(), chuckleVanguard.m_20185_(), chuckleVanguard.m_20186_(), chuckleVanguard.m_20189_(), 0, 0, 0, 0, 0);
                        }
                    }
                }
                if (useId == 2) {
                    ArmoredSpiteEntity armoredSpiteEntity = TogesEntityType.ARMORED_SPITE.get().m_262496_(serverLevel, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.MOB_SUMMONED);
                    if (armoredSpiteEntity != null) {
                        if (team != null) {
                            serverLevel.m_6188_().m_6546_(armoredSpiteEntity.m_20149_(), team);
                        }
                        if (this.m_5448_() != null && this.m_5448_() != this) {
                            armoredSpiteEntity.m_6710_(this.m_5448_());
                        }
                        // The spite particle is sent whether or not a target was handed over.
                        serverLevel.m_8767_((SimpleParticleType) TogesParticleTypes.TOGE_SUMMON.get(), armoredSpiteEntity.m_20185_(), armoredSpiteEntity.m_20186_(), armoredSpiteEntity.m_20189_(), 0, 0, 0, 0, 0);
                    }
                }
            }
            // Rallies allied Monsters in a 32-block box to this mob's target. It skips the target
            // itself, anything farther than 64 blocks, and does nothing when there is no target or
            // the target is this mob.
            List<Monster> list = serverLevel.m_45976_(Monster.class, this.m_20191_().m_82377_(32, 32, 32));
            for (Monster monster : list) {
                if (monster == null || monster == this.m_5448_() || !this.m_7307_(monster) || this.m_20270_(monster) > 64 || ((monster.m_5647_() != null || this.m_5647_() != null) && !this.m_7307_(monster))) {
                    continue;
                }
                if (this.m_5448_() == null || this.m_5448_() == this) {
                    continue;
                }
                monster.m_6710_(this.m_5448_());
            }
            // Emits a game event at the mob's position, with coordinates truncated by the int
            // casts.
            serverLevel.m_220407_(GameEvent.f_157810_, new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_()), GameEvent.Context.m_223717_(this));
        }
    }

    /**
     * Takes the place of the inherited death tick. On the first death tick the server starts the
     * 40-tick dead animation. Once deathTime reaches 40, the body converts into a SigmaPigEntity
     * with glow on. The isRemoved check stops further attempts once the original is gone.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            SigmaPigEntity sigmaPig = this.m_21406_(TogesEntityType.SIGMA_PIG.get(), true);
            ForgeEventFactory.onLivingConvert(this, sigmaPig);
            if (sigmaPig != null) {
                sigmaPig.setTogeGlow(true);
            }
        }
    }

    /**
     * Starts the 40-tick start animation on the server and plays the start sound unless silent.
     * Equipment and its enchantments are rolled only on the first non-conversion spawn, and
     * newSpawn is then set to 1 so later calls do not roll again. Returns the incoming spawnData
     * rather than the result of super.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        RandomSource randomSource = levelAccessor.m_213780_();
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("start");
        }
        if (!this.m_20067_()) {
            this.m_5496_(TogesSoundEvents.TOGE_START, 5, 1);
        }
        super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
        if (spawnType != MobSpawnType.CONVERSION && newSpawn == 0) {
            this.m_213945_(randomSource, difficulty);
            this.m_213946_(randomSource, difficulty);
            newSpawn = 1;
        }
        return spawnData;
    }

    /**
     * Anger duration drawn when anger starts: 20 to 39 seconds, which is 400 to 780 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Ticks of anger left; updated through the anger upkeep call in m_8107_ and stored with the
     * anger save data.
     */
    private int remainingPersistentAngerTime;
    /**
     * UUID of the entity this mob stays angry at; null when there is none.
     */
    private UUID persistentAngerTarget;

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(UUID target) {
        this.persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
}
