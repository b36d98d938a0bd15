/*
 * Runs a boss mob that adds nearby players to a boss bar, times its melee swings with synced
 * counters and plays client animations picked by a synced integer. m_7327_ only starts a swing on
 * the server, setting ATTACK_TICK and ANIM_TICK to 20 and choosing attack1 or attack2. m_8107_
 * then counts both down each call and calls trueHurt when ATTACK_TICK reaches 10; trueHurt hits
 * through attackBegin and attackAfter. On the side where m_5776_() is true, m_7350_ turns each
 * ANIM_STATE change into starting one AnimationState and stopping the rest. Timers and dialogue
 * progress are saved under fixed keys, and 40 calls into m_6153_ the entity converts into
 * SigmaPigEntity.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.event.BossBarEvent;
import com.norrotia.toges.event.TogesBossEvent;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Holds five AnimationState objects. idleAnimationState is left out of getAllAnimations, so
 * stopAllAnimation and stopMostAnimation never stop it, and m_8107_ starts it again on every call.
 */
public class TogeEntity extends Animal implements NeutralMob {
    public AnimationState startAnimationState = new AnimationState();
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState attack1AnimationState = new AnimationState();
    public AnimationState attack2AnimationState = new AnimationState();
    public AnimationState deadAnimationState = new AnimationState();
    /**
     * Built with the id from m_20148_() at construction; m_7378_ passes m_20148_() to setId again
     * after reading saved data, so the bar follows whatever id the entity holds once loaded.
     */
    private final TogesBossEvent bossEvent = new TogesBossEvent(this, this.m_20148_(), BossEvent.BossBarColor.BLUE, false);
    /**
     * Seven integer values registered with SynchedEntityData, each given a starting value of 0 in
     * m_8097_. ANIM_STATE uses the ids from getAnimationState: 0 none, 1 start, 2 attack1, 3
     * attack2, 4 dead.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_WALK_ANIM = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_COOLDOWN = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_USE = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 1 in m_6518_ after the first non-conversion spawn equips gear, so later calls skip
     * equipping; m_7380_ does not write it.
     */
    public int newSpawn;
    /**
     * While above 0 it makes m_7327_ refuse to swing, makes specialAction true and cuts horizontal
     * motion in m_7023_; saved and read under StartTick.
     */
    public int startTick;
    /**
     * Index of the next dialogue line, from 0 up to 14; m_8107_ sends key number talk + 1 and then
     * increments it, so keys 1 to 14 go out once each.
     */
    public int talk;
    /**
     * Calls left before the next dialogue line; m_8107_ sets it to 120 after each line and lowers
     * it by 1 per call while above 0.
     */
    public int talkTick;
    public TogeEntity(EntityType<? extends TogeEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1.1F);
        this.f_21364_ = 300;
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.25F;
        this.m_21553_(true);
        // Registers in BossBarEvent.BOSSES only when level.f_46443_ is true; m_8107_ casts the
        // level to ServerLevel only when this flag is false.
        if (level.f_46443_) BossBarEvent.BOSSES.add(this);
    }
    /**
     * Puts a new TOGE_HELMET stack in the head slot on every call; maybeWearArmor never reads
     * random, so no chance roll is made.
     */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(TogesItems.TOGE_HELMET.get()), random);
    }
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource random) {
        this.m_8061_(equipmentSlot, itemStack);
    }
    /**
     * Refuses any stack that reports it can go in the head, chest, legs or feet slot, checked in
     * that order; a stack that fits none of these falls through to super.m_7243_.
     */
    public boolean m_7243_(ItemStack itemStack) {
        if (itemStack.canEquip(EquipmentSlot.HEAD, this)) return false;
        else if (itemStack.canEquip(EquipmentSlot.CHEST, this)) return false;
        else if (itemStack.canEquip(EquipmentSlot.LEGS, this)) return false;
        else if (itemStack.canEquip(EquipmentSlot.FEET, this)) return false;
        return super.m_7243_(itemStack);
    }
    /**
     * Bows, crossbows and shields never count as preferable here, whatever oldItem is; other items
     * are judged by super.m_7808_.
     */
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if (newItem.m_41720_() instanceof BowItem) return false;
        else if (newItem.m_41720_() instanceof CrossbowItem) return false;
        else if (newItem.m_41720_() instanceof ShieldItem) return false;
        return super.m_7808_(newItem, oldItem);
    }
    /**
     * Pairs with m_6452_: a player passed here is added to bossEvent, and the same player passed
     * to m_6452_ is removed, so the bar's viewers follow these two calls.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossEvent.m_6543_(serverPlayer);
    }
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossEvent.m_6539_(serverPlayer);
    }
    /**
     * After the superclass step, sets the bar's progress to m_21223_() divided by m_21233_(); for
     * example 512.25 over 1024.5 gives 0.5.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
    /**
     * Starts from Mob.m_21552_() and sets seven attributes. The f_22281_ value 15.9 is what
     * trueHurt scales into its custom damage and what attackAfter reads as base damage; the
     * f_22282_ value 0.6 is what attackAfter reads as knockback.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 1024.5);
        builder = builder.m_22268_(Attributes.f_22281_, 15.9);
        builder = builder.m_22268_(Attributes.f_22284_, 25.5);
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22282_, 0.6);
        builder = builder.m_22268_(Attributes.f_22278_, 1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 64.0);
        return builder;
    }
    /**
     * Movement goals go on f_21345_ and targeting goals on f_21346_, each with a priority number.
     * Targets come from being hurt, from players, and from any PathfinderMob, which includes other
     * TogeEntity instances; trueHurt then decides which Toges it actually damages.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2F, true){
            @Override
            protected void m_6739_(LivingEntity target, double distToEnemySqr) {
                // Replaces the goal's own range and cooldown checks. It swings only when m_217066_
                // puts the target inside the reach box and getAttackTick() is 0 or less, then
                // resets the goal timer with m_25563_ before m_7327_ starts the swing. The hit
                // itself lands later in trueHurt, not in this call.
                if(f_25540_.m_217066_(target) && TogeEntity.this.getAttackTick() <= 0){
                    m_25563_();
                    f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                    f_25540_.m_7327_(target);
                }
            }
        });
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, TogeEntity.class, 8.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.2F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, PathfinderMob.class, false));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12320_;
    }
    protected SoundEvent m_5592_() {
        return TogesSoundEvents.TOGE_DEATH;
    }
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11666_;
    }
    public boolean m_21526_() {
        return false;
    }
    public boolean m_6063_() {
        return false;
    }
    public boolean m_6573_(Player player) {
        return false;
    }
    public boolean m_213824_() {
        return true;
    }
    /**
     * This method and m_5997_ below both pass 0 for every component to super instead of the given
     * x, y and z.
     */
    public void m_147240_(double x, double y, double z) {
        super.m_147240_(0, 0, 0);
    }
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0, 0, 0);
    }
    /**
     * When m_20202_() returns an entity, the horizontal extent covers both this box and that
     * entity's box, while the vertical extent stays this entity's own. Otherwise the box is just
     * m_20191_().
     */
    public AABB getAttackBoundingBox() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else aabb = this.m_20191_();
        // Grows only horizontally by sqrt(2.04) - 0.6, about 0.828, then on every side by 0.75
        // with a non-empty main hand or 0.5 with an empty one. Example: own X from 0 to 1 with an
        // item in hand gives X from about -1.578 to 2.578.
        AABB reachBox = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0, Math.sqrt(2.04F) - 0.6F);
        return !this.m_21205_().m_41619_() ? reachBox.m_82377_(0.75, 0.75, 0.75) : reachBox.m_82377_(0.5, 0.5, 0.5);
    }
    /**
     * A player is in reach only when its box intersects the reach box. Any other living entity is
     * tested against the reach box grown by a further 2 on every side, so it is hit from farther
     * away.
     */
    public boolean m_217066_(LivingEntity livingEntity) {
        if(livingEntity instanceof Player player) return this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_());
        else return this.getAttackBoundingBox().m_82400_(2).m_82381_(livingEntity.m_20191_());
    }
    protected float m_6121_() {
        return 5;
    }
    /**
     * While startTick is above 0, keeps the vertical motion but multiplies horizontal motion by
     * 0.05 after each travel step; an x motion of 0.2 becomes 0.01.
     */
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        if(this.startTick > 0) this.m_20256_(this.m_20184_().m_82542_(0.05, 1, 0.05));
    }
    public SoundEvent getBossMusic(){
        return TogesSoundEvents.TOGE_MUSIC;
    }
    /**
     * These accessors can be read on either side. m_8107_ only decrements ATTACK_TICK and
     * ANIM_TICK when m_5776_() is false, so the other side sees them change through synced data.
     */
    public void setAttackTick(int attackTick){
        this.m_20088_().m_135381_(ATTACK_TICK, attackTick);
    }
    public int getAttackTick(){
        return this.m_20088_().m_135370_(ATTACK_TICK);
    }
    public void setSpecialAttackCooldown(int cooldown){
        this.m_20088_().m_135381_(SPECIAL_ATTACK_COOLDOWN, cooldown);
    }
    public int getSpecialAttackCooldown(){
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_COOLDOWN);
    }
    public void setSpecialAttackTick(int specialAttackTick){
        this.m_20088_().m_135381_(SPECIAL_ATTACK_TICK, specialAttackTick);
    }
    public int getSpecialAttackTick(){
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_TICK);
    }
    public void setSpecialAttackUse(int specialAttackUse){
        this.m_20088_().m_135381_(SPECIAL_ATTACK_USE, specialAttackUse);
    }
    public int getSpecialAttackUse(){
        return this.m_20088_().m_135370_(SPECIAL_ATTACK_USE);
    }
    /**
     * True while a special attack or the start phase runs. While it holds, m_7327_ refuses to
     * start a swing and m_8107_ lets the attack-walk value decay.
     */
    public boolean specialAction(){
        return this.getSpecialAttackTick() > 0 || this.startTick > 0;
    }
    /**
     * Keeps the boss bar title equal to m_5446_() after each rename; m_7378_ does the same on load
     * when m_8077_() is true.
     */
    public void m_6593_(@javax.annotation.Nullable Component component) {
        super.m_6593_(component);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    public void setAttackWalkAnim(int attackWalkAnim){
        this.m_20088_().m_135381_(ATTACK_WALK_ANIM, attackWalkAnim);
    }
    public int getAttackWalkAnim(){
        return this.m_20088_().m_135370_(ATTACK_WALK_ANIM);
    }
    public void setAnimTick(int animTick){
        this.m_20088_().m_135381_(ANIM_TICK, animTick);
    }
    public int getAnimTick(){
        return this.m_20088_().m_135370_(ANIM_TICK);
    }
    /**
     * Maps the name through getAnimationState, so an unknown name stores 0, which m_7350_ treats
     * as stopping everything.
     */
    public void setAnimationState(String input) {
        this.setAnimationState(this.getAnimationState(input));
    }
    public void setAnimationState(int id) {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }
    /**
     * Objects.equals lets a null name fall through to 0 without throwing.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, "start")) return 1;
        else if (Objects.equals(animation, "attack1")) return 2;
        else if (Objects.equals(animation, "attack2")) return 3;
        else if (Objects.equals(animation, "dead")) return 4;
        else return 0;
    }
    /**
     * Returns a new list on each call, holding the four states that ANIM_STATE ids 1 to 4 start,
     * in that order.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        list.add(this.startAnimationState);
        list.add(this.attack1AnimationState);
        list.add(this.attack2AnimationState);
        list.add(this.deadAnimationState);
        return list;
    }
    /**
     * Compares by identity, so only the exact state passed in survives. Passing a state outside
     * the list, such as idleAnimationState, stops all four.
     */
    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState state : this.getAllAnimations()) {
            if (state != exception) state.m_216973_();
        }
    }
    public void stopAllAnimation() {
        for (AnimationState state : this.getAllAnimations()) state.m_216973_();
    }
    /**
     * Writes the timers and dialogue progress under the keys that m_7378_ reads back. ANIM_STATE
     * is not written, so after a load the synced state starts at 0.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("AttackWalkAnim", this.getAttackWalkAnim());
        compoundTag.m_128405_("StartTick", this.startTick);
        compoundTag.m_128405_("Talk", this.talk);
        compoundTag.m_128405_("TalkTick", this.talkTick);
        compoundTag.m_128405_("AttackTick", this.getAttackTick());
        compoundTag.m_128405_("SpecialAttackCooldown", this.getSpecialAttackCooldown());
        compoundTag.m_128405_("SpecialAttackTick", this.getSpecialAttackTick());
        compoundTag.m_128405_("SpecialAttackUse", this.getSpecialAttackUse());
        this.m_21678_(compoundTag);
    }
    /**
     * Reads the same keys m_7380_ writes. The synced setters put loaded values into
     * SynchedEntityData, while startTick, talk and talkTick are plain fields.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (this.m_8077_()) this.bossEvent.m_6456_(this.m_5446_());
        this.startTick = compoundTag.m_128451_("StartTick");
        this.talk = compoundTag.m_128451_("Talk");
        this.talkTick = compoundTag.m_128451_("TalkTick");
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setAttackTick(compoundTag.m_128451_("AttackTick"));
        this.setAttackWalkAnim(compoundTag.m_128451_("AttackWalkAnim"));
        this.setSpecialAttackCooldown(compoundTag.m_128451_("SpecialAttackCooldown"));
        this.setSpecialAttackTick(compoundTag.m_128451_("SpecialAttackTick"));
        this.setSpecialAttackUse(compoundTag.m_128451_("SpecialAttackUse"));
        this.bossEvent.setId(this.m_20148_());
        this.m_147285_(this.m_9236_(), compoundTag);
    }
    /**
     * Produces no offspring object. It triggers a strength-4 explosion with
     * ExplosionInteraction.NONE at this entity's position and another at the partner's position,
     * then returns null.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0F, Level.ExplosionInteraction.NONE);
        this.m_9236_().m_254849_(ageableMob, ageableMob.m_20185_(), ageableMob.m_20186_(), ageableMob.m_20189_(), 4.0F, Level.ExplosionInteraction.NONE);
        return null;
    }
    public boolean m_6162_() {
        return false;
    }
    /**
     * Accepts only Items.f_42415_ stacks, and none at all while m_5448_() is a Player.
     */
    public boolean m_6898_(ItemStack itemStack) {
        return itemStack.m_150930_(Items.f_42415_) && !(this.m_5448_() instanceof Player);
    }
    /**
     * Gives all seven synced values 0 before any getter or setter reads them; an accessor added
     * above needs a line here as well.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(ATTACK_WALK_ANIM, 0);
        this.m_20088_().m_135372_(ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_COOLDOWN, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_TICK, 0);
        this.m_20088_().m_135372_(SPECIAL_ATTACK_USE, 0);
    }
    /**
     * Acts only when the changed key is ANIM_STATE and m_5776_() is true. It starts the chosen
     * state at the current f_19797_ and stops the other three; 0 stops all four and an id above 4
     * changes nothing. Example: id 3 starts attack2AnimationState and stops start, attack1 and
     * dead. super runs after the switch for every key.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor) && m_9236_().m_5776_()) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0:
                    this.stopAllAnimation();
                    break;
                case 1:
                    this.startAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.startAnimationState);
                    break;
                case 2:
                    this.attack1AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack1AnimationState);
                    break;
                case 3:
                    this.attack2AnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.attack2AnimationState);
                    break;
                case 4:
                    this.deadAnimationState.m_216982_(this.f_19797_);
                    this.stopMostAnimation(this.deadAnimationState);
                    break;
            }
        }
        super.m_7350_(entityDataAccessor);
    }
    /**
     * When m_5776_() is false and getBossMusic() is non-null, this broadcasts event byte 67 while
     * m_20067_() is false and m_6084_() is true, and 68 otherwise. The else binds to the inner if,
     * so nothing is sent when the outer condition fails.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_() && this.getBossMusic() != null) if (!this.m_20067_() && m_6084_()) m_9236_().m_7605_(this, (byte) 67);
        else m_9236_().m_7605_(this, (byte) 68);
    }
    /**
     * Runs in a fixed order on each call: anger update on the server, boss bar refresh,
     * m_5634_(0.01F), timer countdowns, the hit at attack tick 10, facing, animation reset,
     * particles, attack-walk ramp, idle animation and dialogue.
     */
    public void m_8107_() {
        super.m_8107_();
        if(!this.m_9236_().f_46443_) this.m_21666_((ServerLevel) this.m_9236_(), true);
        this.bossEvent.update();
        this.m_5634_(0.01F);
        // Counts the swing timer down by 1 and clamps it at 0. m_7327_ sets it to 20, so after 10
        // countdowns it reads 10 and the check below calls trueHurt once, halfway through the
        // swing; a special attack tick above 0 suppresses that hit.
        if (!m_9236_().m_5776_())  this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
        if(this.getAttackTick() == 10 && this.m_6084_()){
            if(this.getSpecialAttackTick() <= 0) trueHurt();
        }
        // While the attack tick is above 18, in the first calls after a swing begins, or the
        // special attack tick is above 15, turns head and body toward m_5448_() with limits of
        // 360.
        if(this.getAttackTick() > 18 || this.getSpecialAttackTick() > 15) {
            if(this.m_5448_() != null) {
                this.m_21563_().m_24960_(this.m_5448_(), 360, 360);
                this.m_21391_(this.m_5448_(), 360, 360);
            }
        }
        // ANIM_TICK stops at -1 rather than 0, so the reset to state 0 below fires once, on the
        // call where it reaches 0. Example: 20 set by m_7327_ reaches 0 after 20 calls, clearing
        // the state, then becomes -1.
        if (!m_9236_().m_5776_()) this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()) this.setAnimationState(0);
        // On the server, sends 3 f_123760_ particles at a random point around the entity on calls
        // where m_216339_(1, 20) is below 10.
        if (m_9236_() instanceof ServerLevel && this.m_217043_().m_216339_(1, 20) < 10) {
            ((ServerLevel)m_9236_()).m_8767_(ParticleTypes.f_123760_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 3, 0, 0, 0, 0);
        }
        // Raises the attack-walk value by 1 per call, up to 10, while m_5912_() holds, the main
        // hand is non-empty and no swing or special action runs. In any other case it falls by 1
        // per call, down to 0; from 0 it takes 10 calls to reach 10.
        if (this.m_5912_() && !this.m_21205_().m_41619_() && !this.specialAction() && this.getAttackTick() <= 0 && this.getSpecialAttackTick() <= 0) {
            if (!m_9236_().m_5776_()) this.setAttackWalkAnim(Math.min(this.getAttackWalkAnim() + 1, 10));
        } else if (!m_9236_().m_5776_()) this.setAttackWalkAnim(Math.max(this.getAttackWalkAnim() - 1, 0));
        this.idleAnimationState.m_216982_(this.f_19797_);
        // Dialogue runs only while m_6084_() and m_5912_() are true and talk is below 14. talkTick
        // is lowered on both sides, but only the server sends a line, advances talk and resets the
        // wait to 120. Example: talk 0 sends talk.toges.toge_1 and becomes 1.
        if (this.m_6084_() && this.m_5912_() && this.talk < 14 ) {
            if (this.talkTick > 0) this.talkTick--;
            else {
                if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel) {
                    double range = 64;
                    double x = this.m_20185_();
                    double y = this.m_20186_();
                    double z = this.m_20189_();
                    // A cube 128 wide centred on the entity. Every ServerPlayer inside gets the
                    // line both through m_213846_ and through m_5661_ with true.
                    AABB area = new AABB(x - range, y - range, z - range, x + range, y + range, z + range);
                    List<ServerPlayer> players = this.m_9236_().m_45976_(ServerPlayer.class, area);
                    for (Player player : players) {
                        player.m_213846_(Component.m_237110_("talk.toges.toge_" + (this.talk + 1), this.m_7755_()).m_130940_(ChatFormatting.DARK_PURPLE));
                        player.m_5661_(Component.m_237110_("talk.toges.toge_" + (this.talk + 1), this.m_7755_()).m_130940_(ChatFormatting.DARK_PURPLE), true);
                    }
                    this.talkTick = 120;
                    this.talk++;
                }
            }
        }
    }
    /**
     * Starts a swing rather than dealing damage. With startTick at 0, no special action and an
     * attack tick of 0 or less, the server sets the attack and animation ticks to 20 and picks
     * attack1 when the random float is above 0.5, else attack2. Once these checks pass it returns
     * true on either side, even where no timer is set.
     */
    public boolean m_7327_(Entity entity) {
        if (this.startTick > 0) return false;
        else if (!this.specialAction() && this.getAttackTick() <= 0) {
            if (!m_9236_().m_5776_()) {
                if (m_9236_().m_213780_().m_188501_() > 0.5F) {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAnimationState("attack1");
                } else {
                    this.setAttackTick(20);
                    this.setAnimTick(20);
                    this.setAnimationState("attack2");
                }
            }
            return true;
        } else return false;
    }
    /**
     * Gathers living entities in the reach box grown by 0.5 and keeps those with m_20280_ at most
     * 64. It skips other Toges under the rule below and requires both m_142582_ and canSee. Each
     * kept entity gets attackBegin, attackAfter with a custom damage and 15 pairs of particles;
     * afterwards it pushes itself forward.
     */
    public boolean trueHurt(){
        if(!this.m_20067_()) this.m_5496_(TogesSoundEvents.TOGE_ATTACK, 5, 0.75F + this.m_217043_().m_188501_());
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(0.5));
        for(LivingEntity hurt : list){
            if(hurt != null && this.m_20280_(hurt) <= 64) {
                // other Toges (and this one) are only hit when they are fighting each other
                if(hurt instanceof TogeEntity togeEntity && (togeEntity.m_5448_() != this && this.m_5448_() != togeEntity)) continue;
                if(hurt != null && this.m_142582_(hurt) && canSee(hurt, this)){
                    attackBegin(this, hurt);
                    // The custom damage is the f_22281_ value times 1 for players and 2 for
                    // others, plus one tenth of the target's m_21233_() when that is above 20.
                    // With 15.9, a player takes 15.9, a non-player with m_21233_() of 100 takes
                    // 31.8 + 10 = 41.8, and one with exactly 20 takes 31.8.
                    attackAfter(this, hurt, 1, 1, true,
                            (float) (this.m_21133_(Attributes.f_22281_) * (hurt instanceof Player ? 1 : 2)
                                    + (hurt.m_21233_() > 20 ? hurt.m_21233_() / 10 : 0)));
                    double lookX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
                    double lookZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                    if(this.m_9236_() instanceof ServerLevel level) {
                        for (int i = 0; i < 15; ++i) {
                            // Each particle sits one step ahead along the yaw direction and is
                            // shifted halfway toward the hit entity, with up to 1 of random jitter
                            // on x and z and 0.5 on y.
                            double xs = this.m_20185_() + lookX + (this.m_217043_().m_188501_() - 0.5F) * 2 - (this.m_20185_() - hurt.m_20185_()) / 2;
                            double ys = this.m_20227_(0.5) + this.m_217043_().m_188501_() - 0.5 - (this.m_20186_() - hurt.m_20186_()) / 2;
                            double zs = this.m_20189_() + lookZ + (this.m_217043_().m_188501_() - 0.5F) * 2 - (this.m_20189_() - hurt.m_20189_()) / 2;
                            level.m_8767_(ParticleTypes.f_123760_, xs, ys, zs, 0, lookX, 0, lookZ, 0);
                            level.m_8767_(ParticleTypes.f_123759_, xs, ys, zs, 0, lookX, 0, lookZ, 0);
                        }
                    }
                }
            }
        }
        float bodyYaw = this.f_20883_;
        float pitch = this.m_146909_();
        // This is the unit facing vector from body yaw and pitch; length is its length, which is
        // close to 1.
        float x = -Mth.m_14031_(bodyYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        float y = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
        float z = Mth.m_14089_(bodyYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        float length = Mth.m_14116_(x * x + y * y + z * z);
        float knockback = 0.15F;
        this.m_6853_(false);
        // Adds 0.15 upward and, on x and z, the facing direction scaled by 0.15 / length * 2,
        // about 0.3. Example: bodyYaw 0 and pitch 0 give x 0 and z 1, so motion gains (0, 0.15,
        // 0.3).
        this.m_20256_(this.m_20184_().m_82520_((x * (knockback / length)) * 2, 0.15, (z * (knockback / length)) * 2));
        return true;
    }
    /**
     * Calls m_20254_ on the hurt entity with 4 times the level from EnchantmentHelper.m_44914_;
     * level 2 gives 8, and level 0 does nothing.
     */
    public static void attackBegin(LivingEntity attacker, Entity hurt){
        int i = EnchantmentHelper.m_44914_(attacker);
        if(i > 0) hurt.m_20254_(i * 4);
    }
    /**
     * When useCustomNumber is true, the damage is customNumber and the damageBase factor is
     * ignored; knockbackBase always scales knockback.
     */
    public static boolean attackAfter(LivingEntity attacker, Entity hurt, float damageBase, float knockbackBase, boolean useCustomNumber, float customNumber){
        // An entity failing m_6084_() gets false before any damage is worked out.
        if(!hurt.m_6084_()) return false;
        float damage = 0.0F;
        float knockback = 0.0F;
        // Damage and knockback start from the attacker's attributes only when it has them;
        // otherwise each stays 0.
        if (attacker.m_21051_(Attributes.f_22281_) != null)
            damage = (float) attacker.m_21133_(Attributes.f_22281_);
        if (attacker.m_21051_(Attributes.f_22282_) != null)
            knockback = (float) attacker.m_21133_(Attributes.f_22282_);
        if (hurt instanceof LivingEntity) {
            damage += EnchantmentHelper.m_44833_(attacker.m_21205_(), ((LivingEntity) hurt).m_6336_());
            knockback += EnchantmentHelper.m_44894_(attacker);
        }
        // The custom number replaces everything above, including the enchantment bonus. A result
        // of 0 or less ends the attack with false.
        if (useCustomNumber) damage = customNumber;
        if (damage <= 0.0F) return false;
        boolean hurtDone;
        if (useCustomNumber) hurtDone = hurt.m_6469_(attacker.m_269291_().m_269333_(attacker), damage);
        else hurtDone = hurt.m_6469_(attacker.m_269291_().m_269333_(attacker), damage * damageBase);
        if (hurtDone) {
            // Knockback points along the attacker's yaw and is scaled by knockbackBase; the
            // attacker then keeps only 0.6 of its own x and z motion. Example: knockback 0.6 with
            // a base of 1 gives a strength of 0.6.
            if (knockback > 0.0F && hurt instanceof LivingEntity) {
                ((LivingEntity) hurt).m_147240_(knockback * knockbackBase, Mth.m_14031_(attacker.m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(attacker.m_146908_() * ((float) Math.PI / 180F)));
                attacker.m_20256_(attacker.m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            // The shield check uses the player's m_21211_() item only while m_6117_() is true;
            // otherwise it passes an empty stack, which fails the first test in
            // maybeDisableShield.
            if (hurt instanceof Player player) maybeDisableShield(player, attacker.m_21205_(), player.m_6117_() ? player.m_21211_() : ItemStack.f_41583_, attacker);
            attacker.m_19970_(attacker, hurt);
            attacker.m_21335_(hurt);
        }
        return hurtDone;
    }
    /**
     * Needs a non-empty attacking item, a non-empty active item that is a ShieldItem, and
     * canDisableShield to agree. The chance is 0.25 plus 0.05 per m_44926_ level, so level 2 gives
     * 0.35. On success m_41524_ gets the shield item and 100, and event byte 30 is broadcast for
     * the player.
     */
    public static void maybeDisableShield(Player player, ItemStack itemStack, ItemStack activeItemStack, LivingEntity attacker) {
        if (!itemStack.m_41619_() && !activeItemStack.m_41619_() && itemStack.m_41720_().canDisableShield(itemStack, activeItemStack, player, attacker) && activeItemStack.m_41720_() instanceof ShieldItem) {
            float f = 0.25F + EnchantmentHelper.m_44926_(attacker) * 0.05F;
            if (attacker.m_217043_().m_188501_() < f) {
                player.m_36335_().m_41524_(activeItemStack.m_41720_(), 100);
                attacker.m_9236_().m_7605_(player, (byte) 30);
            }
        }
    }
    /**
     * Compares a flat look vector built from self's m_6080_() with the normalized flat direction
     * from self's m_20182_() to the target's m_20318_(0.5). The y parts are dropped, so height
     * difference has no effect.
     */
    public static boolean canSee(Entity target, Entity self) {
        float xRot = 0.0F;
        // Converts head yaw to radians; xRot is pitch 0, so look lies flat.
        float yaw = -self.m_6080_() * 0.017453292F;
        float cosYaw = Mth.m_14089_(yaw);
        float sinYaw = Mth.m_14031_(yaw);
        float cosPitch = Mth.m_14089_(xRot);
        float sinPitch = Mth.m_14031_(xRot);
        Vec3 look = new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
        Vec3 eye = target.m_20318_(0.5F);
        Vec3 dir = eye.m_82505_(self.m_20182_());
        Vec3 directionToEntity = new Vec3(dir.f_82479_, 0.0D, dir.f_82481_).m_82541_();
        return directionToEntity.m_82526_(look) < xRot;
    }
    /**
     * Returns true for two DamageTypes values and one DamageTypeTags tag, and otherwise asks
     * super.m_6673_.
     */
    public boolean m_6673_(DamageSource damageSource) {
        if(!damageSource.m_276093_(DamageTypes.f_268585_) && !damageSource.m_276093_(DamageTypes.f_268469_) && !damageSource.m_269533_(DamageTypeTags.f_268415_)) return super.m_6673_(damageSource);
        else return true;
    }
    /**
     * A source for which m_6673_ returns true goes straight to super unchanged.
     * DamageTypes.f_268464_ damage clears f_19802_ and is multiplied by 4; then any amount above
     * 50 is cut to 50 unless the type is f_286979_. Example: 20 of f_268464_ becomes 80, then 50.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if(this.m_6673_(damagesource)) return super.m_6469_(damagesource, amount);
        if(damagesource.m_276093_(DamageTypes.f_268464_)){
            this.f_19802_ = 0;
            amount *= 4;
        }
        if(!damagesource.m_276093_(DamageTypes.f_286979_) && amount > 50) amount = 50;
        return super.m_6469_(damagesource, amount);
    }
    public boolean m_6072_() {
        return false;
    }
    /**
     * This method and m_7301_ both return false for every effect.
     */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        return false;
    }
    public boolean m_7301_(MobEffectInstance effect) {
        return false;
    }
    /**
     * Passes the removal to super only when m_21223_() is 0 or less; with any higher value the
     * call does nothing.
     */
    public void m_142687_(Entity.RemovalReason reason) {
        if(this.m_21223_() <= 0.0F) super.m_142687_(reason);
    }
    public void m_7822_(byte id) {
        super.m_7822_(id);
    }
    /**
     * On the first call, while f_20919_ is still 0 or less, the server sets ANIM_TICK to 40 and
     * the dead state. f_20919_ grows by 1 per call; from 40 on, the server converts into
     * SigmaPigEntity through m_21406_ with true, unless m_213877_() is already true, and reports
     * it through ForgeEventFactory.onLivingConvert.
     */
    public void m_6153_() {
        if (this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("dead");
        }
        ++this.f_20919_;
        if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            SigmaPigEntity mob = this.m_21406_(TogesEntityType.SIGMA_PIG.get(), true);
            ForgeEventFactory.onLivingConvert(this, mob);
        }
    }
    /**
     * On the server, sets ANIM_TICK to 40 and the start state, and plays TOGE_START unless
     * m_20067_() is true. After super, gear is added only for spawn types other than CONVERSION
     * while newSpawn is 0: the helmet through m_213945_, then m_213946_, then Items.f_42425_ in
     * the main hand. It returns the spawnGroupData it received, not super's result.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance dif, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        RandomSource randomSource = level.m_213780_();
        if (!this.m_9236_().m_5776_()) {
            this.setAnimTick(40);
            this.setAnimationState("start");
        }
        if(!this.m_20067_()) this.m_5496_(TogesSoundEvents.TOGE_START, 5, 1);
        super.m_6518_(level, dif, mobSpawnType, spawnGroupData, compoundTag);
        if (!(mobSpawnType == MobSpawnType.CONVERSION) && this.newSpawn == 0) {
            this.m_213945_(randomSource, dif);
            this.m_213946_(randomSource, dif);
            this.m_8061_(EquipmentSlot.MAINHAND, Items.f_42425_.m_7968_());
            this.newSpawn = 1;
        }
        return spawnGroupData;
    }
    /**
     * m_6825_ draws a new value from this range with f_19796_ on each call.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Plain fields behind the methods below, not part of the synced data.
     */
    private int remainingPersistentAngerTime;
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
    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    /**
     * After the usual drops, if m_7639_() of the source is a Creeper for which m_32313_() is true,
     * this calls m_32314_() on it and drops one TOGE_HEAD through m_19998_.
     */
    protected void m_7472_(DamageSource damageSource, int lootingLevel, boolean hitByPlayer) {
        super.m_7472_(damageSource, lootingLevel, hitByPlayer);
        Entity entity = damageSource.m_7639_();
        if (entity instanceof Creeper creeper) {
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(TogesItems.TOGE_HEAD.get());
            }
        }
    }
}
