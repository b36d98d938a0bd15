/*
 * A skeleton-based mob that drives start and attack animations through two synced integers:
 * ANIM_STATE picks the animation and ANIM_TICK counts down its length. setAnimTick and
 * setAnimationState write them, and m_8107_ lowers the countdown and clears the state at zero.
 * m_7350_ turns each ANIM_STATE change into starting one AnimationState and stopping the rest. It
 * also treats its own kind, RotspiteEntity and TogeBaseEntity as allies, adds an effect to arrows
 * it fires, and flags entities named "Normal".
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.entity.toge.TogeBaseEntity;
import com.norrotia.toges.goal.HelpAlliesGoal;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ChuckleskullEntity extends AbstractSkeleton {

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        ANIMATION            ///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public AnimationState startAnimationState = new AnimationState();
    /**
     * m_7350_ starts the start and attack states, while idle is started from m_8107_. Idle is left
     * out of getAllAnimations, so the stop helpers never stop it.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        DATA TRACKED            ////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(ChuckleskullEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down once per m_8107_ call and is saved as "AnimTick". It settles at -1, and the
     * state is cleared only on the call where it equals 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(ChuckleskullEntity.class, EntityDataSerializers.f_135028_);

    /**
     * True only while the custom name text is exactly "Normal"; it is saved alongside AnimTick.
     */
    private static final EntityDataAccessor<Boolean> NORMAL = SynchedEntityData.m_135353_(ChuckleskullEntity.class, EntityDataSerializers.f_135035_);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////        SPAWN            ////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public ChuckleskullEntity(EntityType<? extends ChuckleskullEntity> entityType, Level level) {
        super(entityType, level);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        AI GOALS            ////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void m_8099_() {
        // Keeps the parent's goals and adds HelpAlliesGoal at priority 1 with a predicate that any
        // non-null LivingEntity passes.
        super.m_8099_();
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////      FRIENDS EVERYWHERE           /////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_7307_(Entity entity) {
        // A true answer from the parent wins. Otherwise another ChuckleskullEntity (vanguards
        // included), a RotspiteEntity or a TogeBaseEntity counts as an ally only when both sides
        // give null from m_5647_.
        if (super.m_7307_(entity)) {
            return true;
        } else if (entity instanceof LivingEntity livingEntity && (livingEntity instanceof ChuckleskullEntity || livingEntity instanceof RotspiteEntity || livingEntity instanceof TogeBaseEntity)) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return false;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        SOUND            ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    protected SoundEvent m_7515_() {
        return TogesSoundEvents.CHUCKLESKULL_AMBIENT;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12381_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12424_;
    }

    protected SoundEvent m_7878_() {
        return SoundEvents.f_12383_;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////        OTHER            ///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean m_21526_() {
        return false;
    }

    /**
     * Only plain Arrow instances get MobEffects.f_19620_ for 10 ticks; other AbstractArrow kinds
     * from the parent come back unchanged.
     */
    @Override
    protected AbstractArrow m_7932_(ItemStack arrowStack, float velocity) {
        AbstractArrow arrow = super.m_7932_(arrowStack, velocity);
        if(arrow instanceof  Arrow) {
            ((Arrow)arrow).m_36870_(new MobEffectInstance(MobEffects.f_19620_, 10));
        }
        return arrow;
    }

    /**
     * After the parent's drops, a creeper credited through m_7639_ with m_32313_ true has m_32314_
     * called on it, and one CHUCKLESKULL_SKULL drops; any other source adds nothing.
     */
    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        Entity entity = pSource.m_7639_();
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(TogesItems.CHUCKLESKULL_SKULL.get());
            }
        }
    }

    public void setNormal(boolean normal) {
        this.m_20088_().m_135381_(NORMAL, normal);
    }

    public boolean isNormal() {
        return this.m_20088_().m_135370_(NORMAL);
    }

    /**
     * Recomputed on every name change: a null name, or any text other than exactly "Normal"
     * (case-sensitive), sets the flag false.
     */
    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.setNormal(name != null && name.getString().equals("Normal"));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////        ANIMATED            //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void setAnimTick(int animTick) {
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    public void setAnimationState(String animation) {
        // Any string other than "start" or "attack" maps to 0, which clears the current animation.
        this.setAnimationState(getAnimationState(animation));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) return 1;
        if (Objects.equals(animation, "attack")) return 2;
        return 0;
    }
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(startAnimationState);
        list.add(attackAnimationState);
        return list;
    }
    /**
     * Stops every animation in getAllAnimations except the one passed in, which keeps running.
     */
    public void stopMostAnimation(AnimationState animation) {
        for (AnimationState animationState : getAllAnimations()) {
            if (animationState != animation) {
                animationState.m_216973_();
            }
        }
    }
    public void stopAllAnimation() {
        for (AnimationState animationState : getAllAnimations()) {
            animationState.m_216973_();
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("AnimTick", this.getAnimTick());
        nbt.m_128379_("Normal", this.isNormal());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        // Missing keys read as 0 and false. Normal is applied after the parent's load, so the
        // saved flag wins over anything the parent set.
        super.m_7378_(nbt);
        this.setAnimTick(nbt.m_128451_("AnimTick"));
        this.setNormal(nbt.m_128471_("Normal"));
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The vanguard registers its SHIELD key after these defaults.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(NORMAL, false);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // Acts only when m_5776_() is true. Each case starts one AnimationState at the current
        // f_19797_ and then stops the others. Ids other than 0, 1 or 2 change nothing, and the
        // parent still runs.
        if (ANIM_STATE.equals(pKey) && this.m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0: stopAllAnimation(); break;
                case 1: startAnimationState.m_216982_(this.f_19797_); stopMostAnimation(startAnimationState);break;
                case 2: attackAnimationState.m_216982_(this.f_19797_); stopMostAnimation(attackAnimationState);break;
            }
        }
        super.m_7350_(pKey);
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_()) {
            // With max(-1, ...), a countdown of 20 set at spawn reaches 0 on the 20th call, then
            // -1 on the next, and stays there.
            this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        }
        // Testing for exactly 0, not below, means the reset is written once per animation instead
        // of on every later call.
        if (this.getAnimTick() == 0 && !this.m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        // Runs without the level check on each call, using the current f_19797_.
        idleAnimationState.m_216982_(this.f_19797_);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag dataTag) {
        // Sets the start animation with a 20-call countdown before the parent's setup; the
        // vanguard calls this and then replaces the m_21553_(true) below with false.
        if(!this.m_9236_().m_5776_()) {
            this.setAnimTick(20);
            this.setAnimationState("start");
        }
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, dataTag);
        this.m_21553_(true);
        return pSpawnData;
    }
}
