/*
 * Runs a boss mob that fights with a timed melee swing, sends a fixed series of chat lines to
 * nearby players, and turns into another mob when its death animation ends. Attack and animation
 * progress live in synced entity data. m_7327_ only arms a 20-tick attack counter and picks an
 * animation code. m_8107_ counts the counters down on the server, and trueHurt deals area damage
 * when the attack counter reads 10. Clients react to animation-code changes in m_7350_, and
 * incoming damage is scaled, floored and capped from OtherMainConfig before reaching togeHurt.
 */
package com.norrotia.toges.entity.toge;

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.event.BossBarEvent;
import com.norrotia.toges.goal.HelpAlliesGoal;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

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
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Implements NeutralMob by keeping the anger target UUID and the remaining anger time in its own
 * fields at the end of the class.
 */
public class TogeEntity extends TogeBaseEntity implements NeutralMob {
	
	public TogeEntity(EntityType<? extends TogeEntity> type, Level level) {
		super(type, level);
		
		this.m_274367_(1.1F);
		this.f_21364_ = 300;
		this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0.25F;
		this.m_21553_(true);
		
		// With the config switch on, six attribute base values from createAttributes are
		// overwritten. m_21153_ is then fed m_21233_ right after the f_22276_ override, so the
		// value it reads is the one just configured.
		if(OtherMainConfig.BossBaseAttributeCanUseConfig) {
			this.m_21051_(Attributes.f_22276_).m_22100_(OtherMainConfig.TOGEMaxHealth);
			this.m_21153_(this.m_21233_());
			this.m_21051_(Attributes.f_22281_).m_22100_(OtherMainConfig.TOGEMeleeDamage);
			this.m_21051_(Attributes.f_22284_).m_22100_(OtherMainConfig.TOGEArmor);
			this.m_21051_(Attributes.f_22279_).m_22100_(OtherMainConfig.TOGEMovementSpeed);
			this.m_21051_(Attributes.f_22282_).m_22100_(OtherMainConfig.TOGEAttackKnockback);
			this.m_21051_(Attributes.f_22278_).m_22100_(OtherMainConfig.TOGEKnockbackResistance);
		}
		
		// Only instances built in a level whose f_46443_ is true are added to BossBarEvent.BOSSES;
		// the others never join that list.
		if(level.f_46443_)
			BossBarEvent.BOSSES.add(this);
	}
	
	/**
	 * Default values used when the config override in the constructor is off. The constructor
	 * replaces six of these but always leaves f_22277_ at 64.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22276_, 1024.5D);
		builder = builder.m_22268_(Attributes.f_22281_, 15.9D);
		builder = builder.m_22268_(Attributes.f_22284_, 20.5D);
		builder = builder.m_22268_(Attributes.f_22279_, 0.25D);
		builder = builder.m_22268_(Attributes.f_22282_, 0.6D);
		builder = builder.m_22268_(Attributes.f_22278_, 1.0D);
		builder = builder.m_22268_(Attributes.f_22277_, 64.0D);
		
		return builder;
	}
	
	/**
	 * ChuckleskullEntity and RotspiteEntity count as allies only while m_5647_ is null on both
	 * sides. If either side has a team, those two give false unless the superclass check already
	 * returned true.
	 */
	@Override
	public boolean m_7307_(Entity entity) {
		if (super.m_7307_(entity)) {
			return true;
		}
		if (entity instanceof LivingEntity livingEntity && (livingEntity instanceof ChuckleskullEntity || livingEntity instanceof RotspiteEntity)) {
			return this.m_5647_() == null && entity.m_5647_() == null;
		}
		return false;
	}
	
	/**
	 * Targeting has HurtByTargetGoal and HelpAlliesGoal at 1, players at 2, and PathfinderMob
	 * targets filtered by PREY_SELECTOR at 3.
	 */
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true) {
			@Override
			protected void m_6739_(LivingEntity target, double distance) {
				if (this.f_25540_.m_217066_(target) && TogeEntity.this.getAttackTick() <= 0) {
					this.m_25563_();
					this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
					this.f_25540_.m_7327_(target);
				}
			}
		});
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, TogeEntity.class, 8.0F));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, LivingEntity.class, 8.0F));
		this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.2D));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, PathfinderMob.class, false, PREY_SELECTOR));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
		this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (entity) -> entity instanceof LivingEntity));
	}
	
	/**
	 * Keeps ChuckleskullEntity and RotspiteEntity out of the PathfinderMob targeting goal,
	 * matching the special ally case in m_7307_.
	 */
	public static final Predicate<LivingEntity> PREY_SELECTOR = (entity) -> {
		return !(entity instanceof ChuckleskullEntity) && !(entity instanceof RotspiteEntity);
	};
	
	/**
	 * Builds the reach box used both by m_217066_ for the range test and by trueHurt for choosing
	 * victims. While a vehicle is present, the box spans the horizontal extent of both rider and
	 * vehicle but keeps the rider's own vertical range.
	 */
	public AABB getAttackBoundingBox() {
		AABB aabb;
		Entity entity = this.m_20202_();
		if (entity != null) {
			AABB vehicleBox = entity.m_20191_();
			AABB ownBox = this.m_20191_();
			aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
		} else {
			aabb = this.m_20191_();
		}

		// Worked number: sqrt(2.04) - 0.6 is about 0.828 per horizontal side. The next step adds
		// 0.75 on every axis when the held stack is not empty, for about 1.578 sideways and 0.75
		// vertically. Otherwise it adds 0.5, for about 1.328 and 0.5.
		aabb = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0.0D, Math.sqrt(2.04F) - 0.6F);
		
		if(!this.m_21205_().m_41619_())
			return aabb.m_82377_(0.75D, 0.75D, 0.75D);
		else
			return aabb.m_82377_(0.5D, 0.5D, 0.5D);
	}

	/**
	 * Players must overlap the attack box itself. Any other target gets a further 2.0 on every
	 * side, so non-player mobs are reached from farther away.
	 */
	@Override
	public boolean m_217066_(LivingEntity target) {
		if(target instanceof Player player)
			return getAttackBoundingBox().m_82381_(target.m_20191_());
		return this.getAttackBoundingBox().m_82400_(2.0D).m_82381_(target.m_20191_());
	}

	/**
	 * Seven synced integer slots, each registered with 0 in m_8097_. ATTACK_TICK counts down the
	 * current swing, and ANIM_TICK counts down how long the current animation code stays set.
	 * ATTACK_WALK_ANIM ramps between 0 and 10, and ANIM_STATE holds a code from getAnimationState.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ATTACK_WALK_ANIM = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ATTACK_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_COOLDOWN = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_TICK = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SPECIAL_ATTACK_USE = SynchedEntityData.m_135353_(TogeEntity.class, EntityDataSerializers.f_135028_);

	public void setAttackTick(int tick) {
		this.m_20088_().m_135381_(ATTACK_TICK, tick);
	}

	public int getAttackTick() {
		return this.m_20088_().m_135370_(ATTACK_TICK);
	}

	public void setSpecialAttackCooldown(int cooldown) {
		this.m_20088_().m_135381_(SPECIAL_ATTACK_COOLDOWN, cooldown);
	}

	public int getSpecialAttackCooldown() {
		return this.m_20088_().m_135370_(SPECIAL_ATTACK_COOLDOWN);
	}

	public void setSpecialAttackTick(int tick) {
		this.m_20088_().m_135381_(SPECIAL_ATTACK_TICK, tick);
	}
	public int getSpecialAttackTick() {
		return this.m_20088_().m_135370_(SPECIAL_ATTACK_TICK);
	}
	public void setSpecialAttackUse(int use) {
		this.m_20088_().m_135381_(SPECIAL_ATTACK_USE, use);
	}
	public int getSpecialAttackUse() {
		return this.m_20088_().m_135370_(SPECIAL_ATTACK_USE);
	}

	/**
	 * True while a special attack is ticking or the inherited startTick is positive. While true,
	 * m_7327_ starts no new attack and the walk ramp in m_8107_ falls.
	 */
	public boolean specialAction() {
		return this.getSpecialAttackTick() > 0 || this.startTick > 0;
	}

	public void setAttackWalkAnim(int tick) {
		this.m_20088_().m_135381_(ATTACK_WALK_ANIM, tick);
	}
	public int getAttackWalkAnim() { return this.m_20088_().m_135370_(ATTACK_WALK_ANIM); }

	public void setAnimTick(int tick) {
		this.m_20088_().m_135381_(ANIM_TICK, tick);
	}
	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}

	public void setAnimationState(String string) {
		this.setAnimationState(getAnimationState(string));
	}
	public void setAnimationState(int animState) {
		this.f_19804_.m_135381_(ANIM_STATE, animState);
	}
	/**
	 * Maps names to the codes read in m_7350_: start 1, attack1 2, attack2 3, dead 4. Any other
	 * string, null included, yields 0, which makes clients stop every listed animation.
	 */
	public int getAnimationState(String string) {
		int i = 0;
		if(Objects.equals(string, "start"))
			i = 1;
		if(Objects.equals(string, "attack1"))
			i = 2;
		if(Objects.equals(string, "attack2"))
			i = 3;
		if(Objects.equals(string, "dead"))
			i = 4;
		return i;
	}

	public AnimationState startAnimationState = new AnimationState();
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState attack1AnimationState = new AnimationState();
	public AnimationState attack2AnimationState = new AnimationState();
	public AnimationState deadAnimationState = new AnimationState();

	/**
	 * Builds a new list on each call. idleAnimationState is not in it, so the stop helpers never
	 * stop it; m_8107_ calls m_216982_ on it every tick instead.
	 */
	public List<AnimationState> getAllAnimations(){
		List<AnimationState> array = new ArrayList<>();
		array.add(startAnimationState);
		array.add(attack1AnimationState);
		array.add(attack2AnimationState);
		array.add(deadAnimationState);
		return array;
	}
	/**
	 * Stops every listed animation except the one passed in, compared by reference.
	 */
	public void stopMostAnimation(AnimationState without){
		for(var animation : getAllAnimations())
			if(animation != without)
				animation.m_216973_();
	}
	public void stopAllAnimation(){
		for(var animation : getAllAnimations())
			animation.m_216973_();
	}

	/**
	 * Reads IS_TOGE_GLOW, which m_8097_ registers with true, so a fresh entity reports true until
	 * set otherwise.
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
	 * Registers this class's slots after the superclass's; each starts at 0 except IS_TOGE_GLOW,
	 * which starts true.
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
	 * Runs on every synced-data change but acts only when ANIM_STATE changes and m_5776_ is true.
	 * Codes 1 to 4 start their AnimationState at the current f_19797_ and stop the rest, code 0
	 * stops them all, and other codes do nothing. The superclass handler runs afterwards for every
	 * accessor.
	 */
	@Override
	public void m_7350_(EntityDataAccessor<?> accessor) {
		if(ANIM_STATE.equals(accessor) && this.m_9236_().m_5776_()) {
			switch(this.f_19804_.m_135370_(ANIM_STATE)) {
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
				default:
					break;
			}
		}
		super.m_7350_(accessor);
	}

	/**
	 * ANIM_STATE is not written, so after a reload it is back at its registered 0 while AnimTick
	 * resumes from the saved count.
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
	 * Reads the same keys back. Health is taken as a float from the "Health" key after the
	 * superclass load and routed through setHealthTrue.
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
	 * Breeding yields no offspring. An explosion of power 4.0 with ExplosionInteraction.NONE goes
	 * off at each parent's position, caused by that parent, and null is returned.
	 */
	@Nullable
	public AgeableMob m_142606_(ServerLevel level, AgeableMob entity) {
		this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0F, Level.ExplosionInteraction.NONE);
		this.m_9236_().m_254849_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 4.0F, Level.ExplosionInteraction.NONE);
		return null;
	}
	
	public boolean m_6162_() {
		return false;
	}
	
	/**
	 * Accepts only stacks of Items.f_42415_, and none while m_5448_ is a player.
	 */
	public boolean m_6898_(ItemStack itemStack) {
		return itemStack.m_150930_(Items.f_42415_) && !(this.m_5448_() instanceof Player);
	}
	
	@Override
	public void m_8119_() {
		super.m_8119_();
		
		// tell clients whether the boss music should play
		if(!this.m_9236_().m_5776_() && this.getBossMusic() != null) {
			// Byte 67 is sent while m_20067_ is false and m_6084_ is true, 68 otherwise. It
			// repeats every server tick for as long as getBossMusic is non-null.
			if(!this.m_20067_() && this.m_6084_())
				this.m_9236_().m_7605_(this, (byte) 67);
			else
				this.m_9236_().m_7605_(this, (byte) 68);
		}
	}
	
	/**
	 * Per-tick driver for the counters. On the server, ATTACK_TICK drops by one to a floor of 0
	 * and ANIM_TICK to a floor of -1. The -1 floor means ANIM_TICK reads 0 for exactly one tick,
	 * so the reset to code 0 fires once instead of every tick.
	 */
	@Override
	public void m_8107_() {
		super.m_8107_();
		
		if(!this.m_9236_().f_46443_)
			this.m_21666_((ServerLevel)this.m_9236_(), true);
		if(!this.m_9236_().m_5776_())
			this.setAttackTick(Math.max(0, this.getAttackTick() - 1));
		// Damage lands mid-swing: m_7327_ sets 20, and trueHurt runs on the tick the counter reads
		// 10. It is skipped while a special attack is ticking or once m_6084_ is false.
		if(this.getAttackTick() == 10 && this.m_6084_() && this.getSpecialAttackTick() <= 0)
			this.trueHurt();
		// While the swing counter is above 18, or the special counter above 15, both look calls
		// turn toward the target with 360.0F limits.
		if((this.getAttackTick() > 18 || this.getSpecialAttackTick() > 15) && this.m_5448_() != null) {
			this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
			this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
		}
		if(!this.m_9236_().m_5776_())
			this.setAnimTick(Math.max(-1, this.getAnimTick() - 1));
		if(this.getAnimTick() == 0 && !this.m_9236_().m_5776_())
			this.setAnimationState(0);
		// Three f_123760_ particles are spawned on ticks where the m_216339_(1, 20) draw comes out
		// below 10.
		if(this.m_9236_() instanceof ServerLevel serverLevel && this.m_217043_().m_216339_(1, 20) < 10)
			serverLevel.m_8767_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 3, 0.0D, 0.0D, 0.0D, 0.0D);
		
		// The ramp rises by one per tick up to 10 while m_5912_ is true, the held stack is not
		// empty and no attack of either kind is running. Otherwise it falls by one to 0, so a full
		// blend takes 10 ticks each way.
		if(this.m_5912_() && !this.m_21205_().m_41619_() && !this.specialAction() && this.getAttackTick() <= 0 && this.getSpecialAttackTick() <= 0) {
			if(!this.m_9236_().m_5776_())
				this.setAttackWalkAnim(Math.min(this.getAttackWalkAnim() + 1, 10));
		} else if(!this.m_9236_().m_5776_()) {
			this.setAttackWalkAnim(Math.max(this.getAttackWalkAnim() - 1, 0));
		}
		
		this.idleAnimationState.m_216982_(this.f_19797_);
		
		// While alive and m_5912_, one line keyed talk.toges.toge_1 up to toge_14 goes out every
		// 120 ticks; talk counts from 0 to 14 and then stops the sequence. talkTick counts down on
		// both sides, but only the server sends lines and resets it.
		if(this.m_6084_() && this.m_5912_() && this.talk < 14) {
			if(this.talkTick > 0) {
				this.talkTick--;
			} else if(!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel) {
				double x = this.m_20185_();
				double y = this.m_20186_();
				double z = this.m_20189_();
				// Recipients are ServerPlayers inside a 128-block cube centred on this entity.
				// Each gets the line through both m_213846_ and m_5661_ with true.
				AABB area = new AABB(x - 64.0D, y - 64.0D, z - 64.0D, x + 64.0D, y + 64.0D, z + 64.0D);
				List<ServerPlayer> nearbyPlayers = this.m_9236_().m_45976_(ServerPlayer.class, area);
				for(Player player : nearbyPlayers) {
					player.m_213846_(Component.m_237110_("talk.toges.toge_" + (this.talk + 1), this.m_7755_()).m_130940_(ChatFormatting.DARK_PURPLE));
					player.m_5661_(Component.m_237110_("talk.toges.toge_" + (this.talk + 1), this.m_7755_()).m_130940_(ChatFormatting.DARK_PURPLE), true);
				}
				this.talkTick = 120;
				this.talk++;
			}
		}
	}
	
	/**
	 * Only arms the attack; no damage is dealt here. Returns false while startTick, a special
	 * action or the previous swing's counter is running. On the server it picks attack1 or attack2
	 * with even odds and sets both counters to 20; on the client it returns true without changing
	 * anything.
	 */
	@Override
	public boolean m_7327_(Entity entity) {
		if(this.startTick > 0)
			return false;
		if(!this.specialAction() && this.getAttackTick() <= 0) {
			if(!this.m_9236_().m_5776_()) {
				if(this.m_9236_().m_213780_().m_188501_() > 0.5F) {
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
		}
		return false;
	}
	
	/**
	 * Sources for which m_6673_ is true, or that carry DamageTypeTags.f_268738_, go straight to
	 * the superclass, skipping the rules below. Otherwise, for 10 ticks after a hit gets through,
	 * damage from non-players is dropped, while player damage is not blocked by that window.
	 */
	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		Entity entity = damageSource.m_7639_();
		
		if(this.m_6673_(damageSource) || damageSource.m_269533_(DamageTypeTags.f_268738_))
			return super.m_6469_(damageSource, amount);
		if(this.hurtAboutTick > 0 && !(entity instanceof Player)) {
			return false;
		}
		// Worked example with multiplier 0.5, minimum 5 and cap 15: a player hit of 40 becomes 20,
		// passes the floor, and is capped to 15. A player hit of 4 becomes 2 and is raised to 5.
		// Player hits also set f_19802_ to 0.
		if(entity instanceof Player) {
			amount *= (float)OtherMainConfig.TOGEAttackByPlayerMultiplier;
			amount = Math.max((float) OtherMainConfig.TOGEAttackByPlayerMinDamage, amount);
			this.f_19802_ = 0;
		}
		if(amount > (float) OtherMainConfig.TOGEDamageCap)
			amount = (float) OtherMainConfig.TOGEDamageCap;
		
		// The window restarts on every hit that reaches this line, player hits included.
		this.hurtAboutTick = 10;
		return this.togeHurt(damageSource, amount);
	}
	
	/**
	 * Plays the attack sound, hits each living entity in the attack box widened by 0.5 that passes
	 * the filter, then pushes this entity forward. Returns true in every case.
	 */
	public boolean trueHurt() {
		if(!this.m_20067_()) {
			this.m_5496_(TogesSoundEvents.TOGE_ATTACK, 5.0F, 0.75F + this.m_217043_().m_188501_());
		}

		for(LivingEntity livingEntity : this.m_9236_().m_45976_(LivingEntity.class, this.getAttackBoundingBox().m_82400_(0.5D))) {
			// Skipped: anything with squared distance over 64 (8 blocks), and other TogeEntity
			// instances unless one of the two targets the other. Also skipped are allies by
			// m_7307_ unless they target this or are its target, and anything failing m_142582_ or
			// canSee.
			if(livingEntity == null || this.m_20280_(livingEntity) > 8.0D * 8.0D || (livingEntity instanceof TogeEntity && (((TogeEntity)livingEntity).m_5448_() != this && this.m_5448_() != livingEntity)) || (livingEntity.m_7307_(this) && (!(livingEntity instanceof Mob) || ((Mob)livingEntity).m_5448_() != this) && this.m_5448_() != livingEntity) || (!this.m_142582_(livingEntity) || !this.canSee(livingEntity, this)))
				continue;
			
			attackBegin(this, livingEntity);
			// Worked example with melee 15.9: a player takes 15.9, while a non-player is doubled
			// to 31.8. If its m_21233_ is above 20, say 200, with TOGEAttackPercentage 5 it gets
			// 10 more, for 41.8. That total is passed as the custom number, so it is dealt as is.
			attackAfter(this, livingEntity, 1.0F, 1.0F, true, (float) (this.m_21133_(Attributes.f_22281_) * (livingEntity instanceof Player ? 1.0F : 2.0F) + (livingEntity.m_21233_() > 20.0F ? livingEntity.m_21233_() * (float) OtherMainConfig.TOGEAttackPercentage / 100.0F : 0.0F)));
	    	double lookX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
	    	double lookZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
			
			// Fifteen pairs of particles per victim appear about halfway between this entity and
			// the victim, shifted one block along the facing direction. They are jittered up to 1
			// block horizontally and 0.5 vertically.
			if (this.m_9236_() instanceof ServerLevel serverWorld) {
				for(int a = 0; a < 15; ++a) {
					double xs = this.m_20185_() + lookX + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - livingEntity.m_20185_()) / 2.0D;
					double ys = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - livingEntity.m_20186_()) / 2.0D;
					double zs = this.m_20189_() + lookZ + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - livingEntity.m_20189_()) / 2.0D;
					serverWorld.m_8767_(ParticleTypes.f_123760_, xs, ys, zs, 0, lookX, 0.0D, lookZ, 0.0D);
					serverWorld.m_8767_(ParticleTypes.f_123759_, xs, ys, zs, 0, lookX, 0.0D, lookZ, 0.0D);
				}
			}
		}
		
		// The yaw/pitch direction has length 1, so each horizontal part is multiplied by 0.3 and
		// the vertical push is a fixed 0.15. At yaw 0 and pitch 0, this adds 0.3 to z-motion and
		// 0.15 upward.
		float bodyYaw = this.f_20883_;
		float pitch = this.m_146909_();
		float x = -Mth.m_14031_(bodyYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		float y = -Mth.m_14031_(pitch * ((float)Math.PI / 180F));
		float z = Mth.m_14089_(bodyYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		float length = Mth.m_14116_(x * x + y * y + z * z);
		float knockback = 0.15F;
		x *= (knockback / length) * 2.0F;
		z *= (knockback / length) * 2.0F;
		this.m_6853_(false);
		this.m_20256_(this.m_20184_().m_82520_(x, 0.15D, z));
		
		return true;
	}
	
	/**
	 * Sets the target on fire for four times the level from EnchantmentHelper.m_44914_: level 2
	 * gives 8, and 0 does nothing.
	 */
	public static void attackBegin(LivingEntity attacker, Entity target) {
		int fireAspect = EnchantmentHelper.m_44914_(attacker);
		if (fireAspect > 0) {
			target.m_20254_(fireAspect * 4);
		}
	}
	
	/**
	 * With useCustomNumber the given customNumber replaces the attribute and enchantment total, and
	 * damageBase is not applied to it. A total of zero or less aborts before any damage is
	 * dealt.
	 */
	public static boolean attackAfter(LivingEntity attacker, Entity target, float damageBase, float knockbackBase, boolean useCustomNumber, float customNumber) {
		// A target for which m_6084_ is false is never hurt, and the method returns false.
		if (!target.m_6084_()) {
			return false;
		} else {
			float damage = 0.0F;
			float knockback = 0.0F;
			
			// Damage starts from f_22281_ and knockback from f_22282_ when the attacker has those
			// attributes, else 0. Enchantment bonuses are added only for LivingEntity targets.
			if(attacker.m_21051_(Attributes.f_22281_) != null)
				damage = (float)attacker.m_21133_(Attributes.f_22281_);
			if(attacker.m_21051_(Attributes.f_22282_) != null)
				knockback = (float)attacker.m_21133_(Attributes.f_22282_);
			
			if (target instanceof LivingEntity) {
				damage += EnchantmentHelper.m_44833_(attacker.m_21205_(), ((LivingEntity)target).m_6336_());
				knockback += EnchantmentHelper.m_44894_(attacker);
			}
			if (useCustomNumber)
				damage = customNumber;
			if (damage <= 0.0F)
				return false;
			
			boolean hurtDone;
			if (useCustomNumber)
				hurtDone = target.m_6469_(attacker.m_269291_().m_269333_(attacker), damage);
			else
				hurtDone = target.m_6469_(attacker.m_269291_().m_269333_(attacker), damage * damageBase);
			
			// After a hit that took, knockback times knockbackBase pushes a living target along
			// the attacker's yaw, and the attacker's horizontal motion is cut to 0.6. Player
			// targets then go through maybeDisableShield with their in-use stack, or
			// ItemStack.f_41583_ when none is in use.
			if (hurtDone) {
				if (knockback > 0.0F && target instanceof LivingEntity) {
					((LivingEntity) target).m_147240_(knockback * knockbackBase, Mth.m_14031_(attacker.m_146908_() * ((float)Math.PI / 180F)), -Mth.m_14089_(attacker.m_146908_() * ((float)Math.PI / 180F)));
					attacker.m_20256_(attacker.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
				}
				if (target instanceof Player playerEntity) {
					maybeDisableShield(playerEntity, attacker.m_21205_(), playerEntity.m_6117_() ? playerEntity.m_21211_() : ItemStack.f_41583_, attacker);
				}
				attacker.m_19970_(attacker, target);
				attacker.m_21335_(target);
			}
			
			return hurtDone;
		}
	}

	/**
	 * Called each tick while dying. The first call, with f_20919_ still 0 or less, sets the dead
	 * animation for 40 ticks. Once f_20919_ reaches 40 on the server, and m_213877_ is false, the
	 * entity is converted through m_21406_ with true.
	 */
	public void m_6153_() {
		if(this.f_20919_ <= 0 && !this.m_9236_().m_5776_()) {
			this.setAnimTick(40);
			this.setAnimationState("dead");
		}

		++this.f_20919_;
		if (this.f_20919_ >= 40 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
			// With isFight set, the result is a TogeNecromancerEntity brought to full health and
			// marked isFight. If this boss had a team, read before m_21406_, the necromancer joins
			// it under its m_20149_ string. Otherwise the result is a SigmaPigEntity with togeGlow
			// on; both branches skip their setup when conversion returns null.
			if(this.isFight) {
				PlayerTeam team = (PlayerTeam) this.m_5647_();
				TogeNecromancerEntity necromancer = this.m_21406_(TogesEntityType.TOGE_NECROMANCER.get(), true);
				
				ForgeEventFactory.onLivingConvert(this, necromancer);

				if(this.m_9236_() instanceof ServerLevel sWorld && necromancer != null) {
					necromancer.setHealthTrue(necromancer.m_21233_());
					necromancer.isFight = true;
					if(team != null)
						sWorld.m_6188_().m_6546_(necromancer.m_20149_(), team);
				}
			}else {
				SigmaPigEntity togeSmall = this.m_21406_(TogesEntityType.SIGMA_PIG.get(), true);
				
				ForgeEventFactory.onLivingConvert(this, togeSmall);

				if(togeSmall != null)
					togeSmall.setTogeGlow(true);
			}
		}
	}
	
	/**
	 * Plays the 40-tick start animation and sound on every call. Equipment is set only for
	 * non-CONVERSION spawns while newSpawn is 0, and newSpawn then becomes 1, so a later call does
	 * not re-roll it. Returns the incoming spawnGroupData, not the superclass result.
	 */
	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
		RandomSource randomsource = level.m_213780_();
		if(!this.m_9236_().m_5776_()) {
			this.setAnimTick(40);
			this.setAnimationState("start");
		}
		if(!this.m_20067_())
			this.m_5496_(TogesSoundEvents.TOGE_START, 5.0F, 1.0F);
		
		super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
		if(spawnType != MobSpawnType.CONVERSION && this.newSpawn == 0) {
			this.m_213945_(randomsource, difficulty);
			this.m_213946_(randomsource, difficulty);
			this.m_8061_(EquipmentSlot.MAINHAND, Items.f_42425_.m_7968_());
			this.newSpawn = 1;
		}
		
		return spawnGroupData;
	}

    /**
     * m_6825_ samples anger length from this range using f_19796_. The UUID and remaining time are
     * plain fields, set and read by m_7870_, m_6784_, m_6925_ and m_6120_.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;
	
	public void m_6825_() {
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}
	
	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}
	
	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}
	
	public void m_6925_(UUID uuid) {
		this.persistentAngerTarget = uuid;
	}
	
	@Nullable
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}
}
