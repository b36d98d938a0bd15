/*
 * A Zombie subclass that changes the alliance test, goal set, item pickup, eating, size and
 * animations. Three synced values link logic to visuals: attacking and spawning set ANIM_TICK and
 * ANIM_STATE when m_5776_ is false, m_8107_ counts the tick down and resets the state to 0, and
 * m_7350_ reacts to ANIM_STATE changes when m_5776_ is true by starting one AnimationState and
 * stopping the rest. NORMAL comes from a name of exactly "Normal" or from saved data, and each
 * change to it makes m_6210_ resize the entity while keeping its position. An inner EatGoal walks
 * the mob toward nearby items that m_7252_ accepts.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.entity.toge.TogeBaseEntity;
import com.norrotia.toges.goal.HelpAlliesGoal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.ZombieAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class RotspiteEntity extends Zombie {
	public AnimationState startAnimationState = new AnimationState();
	public AnimationState idleAnimationState = new AnimationState();
	public AnimationState attackAnimationState = new AnimationState();

	/**
	 * Holds the codes from getAnimationState: 0 none, 1 start, 2 attack, 3 dead. The switch in
	 * m_7350_ has cases for 0 to 2 only, so 3 starts or stops nothing.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RotspiteEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Countdown set to 10 by m_7327_ and 20 by m_6518_. m_8107_ lowers it by one per call down to
	 * -1, and the state resets when it reaches 0. For example, 10 reaches 0 after ten calls and
	 * then stays at -1.
	 */
	private static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(RotspiteEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Selects the taller size (height times 1.3) in m_6972_ and the larger eye heights in m_6431_.
	 */
	private static final EntityDataAccessor<Boolean> NORMAL = SynchedEntityData.m_135353_(RotspiteEntity.class, EntityDataSerializers.f_135035_);

	public RotspiteEntity(EntityType<? extends RotspiteEntity> entityType, Level level) {
		super(entityType, level);
		this.m_21553_(true);
		this.m_252801_();
	}

	@Override
	public boolean m_7307_(Entity entity) {
		// Anything the superclass already accepts stays accepted. Otherwise a ChuckleskullEntity,
		// RotspiteEntity or TogeBaseEntity counts only when m_5647_ returns null on both sides, so
		// a non-null value on either side ends the match.
		if (super.m_7307_(entity)) {
			return true;
		} else if (entity instanceof LivingEntity && (entity instanceof ChuckleskullEntity || entity instanceof RotspiteEntity || entity instanceof TogeBaseEntity)) {
			return this.m_5647_() == null && entity.m_5647_() == null;
		} else {
			return false;
		}
	}

	/**
	 * Delegates to m_6878_, so the goals listed there are the ones this method adds.
	 */
	protected void m_8099_() {
		this.m_6878_();
	}

	protected void m_6878_() {
		// The first argument is the priority, and EatGoal gets 0, the lowest number of any goal
		// here.
		this.f_21345_.m_25352_(0, new RotspiteEntity.EatGoal());
		this.f_21345_.m_25352_(2, new ZombieAttackGoal(this, 1.0, false));
		this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 1.0, true, 4, this::m_34330_));
		this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(ZombifiedPiglin.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Turtle.class, 10, true, false, Turtle.f_30122_));
		// The predicate is true for every LivingEntity it is given, so HelpAlliesGoal applies no
		// type filter of its own.
		this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> {
			return livingEntity instanceof LivingEntity;
		}));
	}

	class EatGoal extends Goal {
		/**
		 * Starts at 0, so m_8036_ can pass right away. m_8041_ sets it to f_19797_ plus
		 * f_19796_.m_188503_(100); with f_19797_ at 500 and a result of 37, the goal cannot start
		 * before 537.
		 */
		private int cooldown;

		public boolean m_8036_() {
			// Passes only when the wait has ended and m_6117_ is false. It then looks for items
			// that m_7252_ accepts inside the m_20191_ box, widened by 8.0 on each axis.
			if (this.cooldown <= RotspiteEntity.this.f_19797_ && !RotspiteEntity.this.m_6117_()) {
				List<ItemEntity> list = RotspiteEntity.this.m_9236_().m_6443_(ItemEntity.class, RotspiteEntity.this.m_20191_().m_82377_(8.0, 8.0, 8.0), (itemEntity) -> {
					return RotspiteEntity.this.m_7252_(itemEntity.m_32055_());
				});
				return !list.isEmpty();
			} else {
				return false;
			}
		}

		public void m_8056_() {
			List<ItemEntity> list = RotspiteEntity.this.m_9236_().m_6443_(ItemEntity.class, RotspiteEntity.this.m_20191_().m_82377_(8.0, 8.0, 8.0), (itemEntity) -> {
				return RotspiteEntity.this.m_7252_(itemEntity.m_32055_());
			});
			list.removeIf(itemEntity -> !RotspiteEntity.this.m_7252_(itemEntity.m_32055_()));
			if (!list.isEmpty()) {
				// Paths to the first item in the list at speed 1.2F.
				RotspiteEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
			}

			// Cleared while the goal runs; the next wait comes from m_8041_.
			this.cooldown = 0;
		}

		public void m_8041_() {
			this.cooldown = RotspiteEntity.this.f_19797_ + RotspiteEntity.this.f_19796_.m_188503_(100);
		}

		public void m_8037_() {
			List<ItemEntity> list = RotspiteEntity.this.m_9236_().m_6443_(ItemEntity.class, RotspiteEntity.this.m_20191_().m_82377_(8.0, 8.0, 8.0), (itemEntity) -> {
				return RotspiteEntity.this.m_7252_(itemEntity.m_32055_());
			});
			ItemStack itemstack = RotspiteEntity.this.m_6844_(EquipmentSlot.MAINHAND);
			// Re-paths each call only while the main-hand stack is empty, so once the mob holds
			// something it stops chasing.
			if (itemstack.m_41619_() && !list.isEmpty()) {
				RotspiteEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
			}

		}
	}

	/**
	 * Chooses a slot for the picked-up stack. It starts with the slot from m_147233_ and accepts
	 * it if m_7808_ approves. If m_254934_ is true and that fails, it tries an empty main hand,
	 * and food can still go to an empty offhand. It returns the stack that was equipped, or
	 * ItemStack.f_41583_ when nothing was.
	 */
	public ItemStack m_255207_(ItemStack pStack) {
		EquipmentSlot equipmentslot = this.m_147233_(pStack);
		ItemStack itemstack = this.m_6844_(equipmentslot);
		boolean flag = this.m_7808_(pStack, itemstack);

		if (equipmentslot.m_254934_() && !flag) {
			equipmentslot = EquipmentSlot.MAINHAND;
			itemstack = this.m_6844_(equipmentslot);
			flag = itemstack.m_41619_();
		}

		// Food that could not be placed is checked against the offhand, and goes there when it is
		// empty.
		if (this.isFood(pStack) && !flag) {
			equipmentslot = EquipmentSlot.OFFHAND;
			itemstack = this.m_6844_(equipmentslot);
			flag = itemstack.m_41619_();
		}
		if (flag && this.m_7252_(pStack)) {
			double dropChance = this.m_21519_(equipmentslot);
			// The old stack drops when max(random - 0.1, 0) is below the slot's chance. A random
			// of 0.05 gives 0, which any positive chance exceeds.
			if (!itemstack.m_41619_() && Math.max(this.f_19796_.m_188501_() - 0.1F, 0.0F) < dropChance) {
				this.m_19983_(itemstack);
			}

			// For a stack of more than one, only one item is split off with m_255036_(1) and
			// equipped.
			if (equipmentslot.m_254934_() && pStack.m_41613_() > 1) {
				ItemStack singleItem = pStack.m_255036_(1);
				this.m_21468_(equipmentslot, singleItem);
				return singleItem;
			} else {
				this.m_21468_(equipmentslot, pStack);
				return pStack;
			}
		}

		return ItemStack.f_41583_;
	}

	/**
	 * Food here means whatever the item's m_41472_ reports.
	 */
	public boolean isFood(ItemStack itemStack) {
		Item item = itemStack.m_41720_();
		return item.m_41472_();
	}

	@Override
	public void m_8107_() {
        super.m_8107_();
		// Calls m_6672_ for each hand whose stack passes m_41614_, main hand first.
		if (this.m_21205_().m_41614_())
			m_6672_(InteractionHand.MAIN_HAND);
		if (this.m_21206_().m_41614_())
			m_6672_(InteractionHand.OFF_HAND);
		// count the animation timer down, resetting the state once it runs out
		if (!m_9236_().m_5776_()) {
			// The floor of -1 lets the tick pass 0 only once, so the reset below fires once per
			// countdown.
			setAnimTick(Math.max(-1, getAnimTick() - 1));
		}
	    if (getAnimTick() == 0 && !m_9236_().m_5776_()) {
	        setAnimationState(0);
	    }
	    // Called on every pass with f_19797_, unlike the start and attack states, which only
	    // change through m_7350_.
	    idleAnimationState.m_216982_(this.f_19797_);
	}

	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) {
		// Passes the food's m_38744_ value to m_5634_, or 1.0F for a stack with no food
		// properties. The sound pitch is 0.9F plus a tenth of level.f_46441_.m_188501_().
		this.m_5634_(stack.getFoodProperties(this) != null ? Objects.requireNonNull(stack.getFoodProperties(this)).m_38744_() : 1.0F);
		level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12321_, this.m_5720_(), 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
		this.m_9236_().m_7605_(this, (byte) 6);
		return super.m_5584_(level, stack);
	}

    /**
     * Always false.
     */
    protected boolean m_7593_() {
		return false;
	}

	/**
	 * Normal: 1.74, or 0.93 when m_6162_ is true. Otherwise: 0.24, or 0.2.
	 */
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		if (isNormal())
			return this.m_6162_() ? 0.93F : 1.74F;
		else return this.m_6162_() ? 0.2F : 0.24F;
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		EntityDimensions entitydimensions = super.m_6972_(pose);
		// Only the height scales (1.3 when Normal); the width factor stays 1.0.
		return entitydimensions.m_20390_(1.0F, this.isNormal() ? 1.3F : 1.0F);
	}

	// keep the entity in place while its bounding box is resized
	@Override
	public void m_6210_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		super.m_6210_();
		this.m_6034_(x, y, z);
	}

    public void setNormal(boolean normal) {
        this.m_20088_().m_135381_(NORMAL, normal);
    }

    public boolean isNormal() {
        return this.m_20088_().m_135370_(NORMAL);
    }

	@Override
	public void m_6593_(@Nullable Component name) {
		super.m_6593_(name);
		// The match is exact and case-sensitive, so a null name or any other text clears the flag.
		setNormal(name != null && name.getString().equals("Normal"));
	}

	public void setAnimTick(int pAnimTick) {
		this.m_20088_().m_135381_(ANIM_TICK, pAnimTick);
	}

	public int getAnimTick() {
		return this.m_20088_().m_135370_(ANIM_TICK);
	}

	/**
	 * Unknown strings map to 0, which stops all animations.
	 */
	public void setAnimationState(String pAnim) {
        this.setAnimationState(getAnimationState(pAnim));
	}

    public void setAnimationState(int pAnim) {
       this.f_19804_.m_135381_(ANIM_STATE, pAnim);
    }

	public int getAnimationState(String pAnim) {
		if (Objects.equals(pAnim, "start")) {
			return 1;
		} else if (Objects.equals(pAnim, "attack")) {
			return 2;
		} else if (Objects.equals(pAnim, "dead")) {
			return 3;
		} else return 0;
	}

	/**
	 * Holds only start and attack, so the stop methods never touch idleAnimationState.
	 */
	public List<AnimationState> getAllAnimations() {
		List<AnimationState> animationStateList = new ArrayList<>();
		animationStateList.add(startAnimationState);
		animationStateList.add(attackAnimationState);
		return animationStateList;
	}

	public void stopMostAnimation(AnimationState pAnimationToIgnore) {
		for (AnimationState animation : getAllAnimations()) {
			// Compares by reference, so only that exact instance keeps running.
			if (animation != pAnimationToIgnore) animation.m_216973_();
		}
	}

	public void stopAllAnimation() {
		for (AnimationState animation : getAllAnimations()) {
			animation.m_216973_();
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// ANIM_STATE is not saved, so a reloaded mob starts with the default of 0 from m_8097_.
		compound.m_128405_("AnimTick", getAnimTick());
		compound.m_128379_("Normal", this.isNormal());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		setAnimTick(compound.m_128451_("AnimTick"));
		setNormal(compound.m_128471_("Normal"));
	}

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults for the three keys; every getter here and the switch in m_7350_ read them
        // before anything else sets them.
        this.m_20088_().m_135372_(ANIM_STATE, 0);
		this.m_20088_().m_135372_(ANIM_TICK, 0);
		this.m_20088_().m_135372_(NORMAL, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
		// Resizes after a NORMAL change so the box and eye height follow the new flag.
		if (NORMAL.equals(pKey)) this.m_6210_();

		if (ANIM_STATE.equals(pKey)) {
			if (this.m_9236_().m_5776_()) {
				switch (this.f_19804_.m_135370_(ANIM_STATE)) {
					case 0:
						stopAllAnimation();
						break;
					case 1:
						this.startAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(this.startAnimationState);
						break;
					case 2:
						this.attackAnimationState.m_216982_(this.f_19797_);
						stopMostAnimation(this.attackAnimationState);
						break;
				}
			}
		}
        super.m_7350_(pKey);
	}

    @Override
    public boolean m_7327_(Entity pEntity) {
		// The tick and state are set before the super call, so the attack animation starts even
		// when the hit fails.
		if (!m_9236_().m_5776_()) {
			setAnimTick(10);
			setAnimationState("attack");
		}
        boolean flag = super.m_7327_(pEntity);
        if (flag) {
           // Only with an empty main hand. The effect lasts 20 times the truncated m_19056_ value,
           // so 2.5 gives 20 × 2 = 40.
           if (this.m_21205_().m_41619_() && pEntity instanceof LivingEntity) {
              float difficulty = this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
              ((LivingEntity)pEntity).m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20 * (int)difficulty), this);
           }
        }

        return flag;
     }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
		if (!m_9236_().m_5776_()) {
			setAnimTick(20);
			setAnimationState("start");
		}
        SpawnGroupData spawngroupdata = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
		// Repeats the constructor's m_21553_(true) after the super call, so the value ends up true
		// whatever the super call does.
		this.m_21553_(true);
		return spawngroupdata;
     }
}
