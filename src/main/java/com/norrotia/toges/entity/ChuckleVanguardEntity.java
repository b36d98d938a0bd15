/*
 * A shielded melee variant of ChuckleskullEntity with its own goal list, melee goal and reach box.
 * It sets its main hand to ItemStack.f_41583_ and has a synced SHIELD flag that starts true and is
 * saved as "IsShield". The first hit that isDamageSourceBlockedShield accepts clears the flag and
 * deals nothing. Its melee goal starts the parent's "attack" animation through setAnimTick and
 * setAnimationState, so the parent's countdown also ends it.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.goal.HelpAlliesGoal;

import javax.annotation.Nullable;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ChuckleVanguardEntity extends ChuckleskullEntity {

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        DATA TRACKED            ////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private static final EntityDataAccessor<Boolean> SHIELD = SynchedEntityData.m_135353_(ChuckleVanguardEntity.class, EntityDataSerializers.f_135035_);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////        SPAWN            ////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public ChuckleVanguardEntity(EntityType<? extends ChuckleVanguardEntity> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Does not call the parent, so the main hand is set to ItemStack.f_41583_ here rather than to
     * whatever the parent would equip.
     */
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        ATTRIBUTES            //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static AttributeSupplier.Builder m_32166_() {
        // Starts from Mob.m_21552_() and overrides seven attributes; the result of each m_22268_
        // call is carried into the next.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 12.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3D);
        return builder;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////        AI GOALS            ////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void m_8099_() {
        // Replaces the parent's goal setup without calling it, so only the goals listed here run.
        // A lower number is a higher priority: revenge targeting and HelpAlliesGoal share 1,
        // players 2, villagers and iron golems 3, and turtles passing Turtle.f_30122_ 5.
        this.f_21345_.m_25352_(2, new ChuckleVanguardEntity.VanguardMeleeAttackGoal());
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(ZombifiedPiglin.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
        // Every candidate is already a LivingEntity, so this predicate passes any non-null entity
        // and adds no filter of its own.
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, (livingEntity) -> livingEntity instanceof LivingEntity));
    }

    class VanguardMeleeAttackGoal extends MeleeAttackGoal {
        public VanguardMeleeAttackGoal() {
            super(ChuckleVanguardEntity.this, 1.25D, true);
        }

        /**
         * There are three cases. In reach with m_25564_ true, it calls m_25563_, strikes and plays
         * a sound. In reach but not ready, it may start the animation. Out of reach, it calls
         * m_25563_ on each check.
         */
        protected void m_6739_(LivingEntity target, double pDistToEnemySqr) {
            if (ChuckleVanguardEntity.this.m_217066_(target) && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(target);
                this.f_25540_.m_216990_(SoundEvents.f_12514_);
            } else if (ChuckleVanguardEntity.this.m_217066_(target)) {
                if (this.m_25564_())
                    this.m_25563_();
                // Start the attack animation shortly before the swing lands
                if (this.m_25565_() == 10 && ChuckleVanguardEntity.this.getAnimTick() <= 0 && !this.f_25540_.m_9236_().m_5776_()) {
                    // Twenty matches the parent's countdown, which drops by one per m_8107_ call
                    // and clears the state at 0. The getAnimTick() <= 0 test keeps a running
                    // animation from restarting.
                    ChuckleVanguardEntity.this.setAnimTick(20);
                    ChuckleVanguardEntity.this.setAnimationState("attack");
                }
            } else
                this.m_25563_();
        }
        @Override
        public void m_8041_() {
            super.m_8041_();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////        OTHER            ///////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    protected boolean m_21527_() {
        return false;
    }

    /**
     * When m_20202_ gives an entity, the x and z bounds widen to cover both that entity's box and
     * its own, while y keeps its own extent.
     */
    public AABB getAttackBoundingBox() {
        AABB aabb;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB vehicleBox = entity.m_20191_();
            AABB ownBox = this.m_20191_();
            aabb = new AABB(Math.min(ownBox.f_82288_, vehicleBox.f_82288_), ownBox.f_82289_, Math.min(ownBox.f_82290_, vehicleBox.f_82290_), Math.max(ownBox.f_82291_, vehicleBox.f_82291_), ownBox.f_82292_, Math.max(ownBox.f_82293_, vehicleBox.f_82293_));
        } else
            aabb = this.m_20191_();
        // sqrt(2.04) - 0.6 is about 1.428 - 0.6 = 0.828, added on x and z only; a box from x -0.3
        // to 0.3 becomes -1.128 to 1.128.
        double padding = Math.sqrt(2.04F) - 0.6F;
        AABB reachBox = aabb.m_82377_(padding, 0.0D, padding);
        // If m_21205_().m_41619_() is false, the box grows 0.75 on every axis, otherwise 0.5; in
        // the second case the example reaches x -1.628 to 1.628.
        return !this.m_21205_().m_41619_() ? reachBox.m_82377_(0.75D, 0.75D, 0.75D) : reachBox.m_82377_(0.5D, 0.5D, 0.5D);
    }

    /**
     * Players must touch the reach box itself, while any other target is tested against that box
     * after m_82400_(2.0D), so the two kinds of target meet different boxes.
     */
    @Override
    public boolean m_217066_(LivingEntity livingEntity) {
        return livingEntity instanceof Player ? this.getAttackBoundingBox().m_82381_(livingEntity.m_20191_()) : this.getAttackBoundingBox().m_82400_(2.0D).m_82381_(livingEntity.m_20191_());
    }

    public void setShield(boolean shield) {
        this.m_20088_().m_135381_(SHIELD, shield);
    }

    public boolean isShield() {
        return this.m_20088_().m_135370_(SHIELD);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("IsShield", this.isShield());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        // A tag without "IsShield" reads as false, so such a vanguard loads with no shield even
        // though new ones start with one.
        super.m_7378_(nbt);
        this.setShield(nbt.m_128471_("IsShield"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SHIELD, true);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag dataTag) {
        // The parent sets the start animation and calls m_21553_(true); calling m_21553_(false)
        // afterwards overrides that, so these two lines must stay in this order.
        pSpawnData = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, dataTag);
        this.m_21553_(false);
        return pSpawnData;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Sources passing m_6673_ skip the shield and go straight to the parent.
        if (this.m_6673_(pSource))
            return super.m_6469_(pSource, pAmount);
        // The shield absorbs one blocked hit, then breaks
        if(pAmount > 0.0F && !pSource.m_269533_(DamageTypeTags.f_268738_) && this.isShield() && this.isDamageSourceBlockedShield(pSource)) {
            // Blocking needs a positive amount, a source outside DamageTypeTags.f_268738_, a
            // standing shield and a passing direction check. Only the flag change sits behind the
            // level check; the sound plays either way.
            if(!this.m_9236_().m_5776_()) this.setShield(false);
            this.m_216990_(SoundEvents.f_12347_);
            // The 20 calls to m_8767_ run only when the level is a ServerLevel.
            if (this.m_9236_() instanceof ServerLevel serverlevel) {
                for(int i = 0; i < 20; ++i) {
                    serverlevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50004_.m_49966_()), this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), 1, 0.0F, -0.25F, 0.0F, 0.125F);
                }
            }
            // Returning false without calling the parent means this hit deals nothing; the next
            // hit finds isShield() false and goes through.
            return false;
        }
        return super.m_6469_(pSource, pAmount);
    }

    // Blocks non-piercing hits coming from in front of the entity
    public boolean isDamageSourceBlockedShield(DamageSource damageSource) {
        // An arrow with m_36796_() above 0 counts as piercing and is not blocked, nor is any
        // source in DamageTypeTags.f_276146_ or one with no m_7270_ position.
        Entity entity = damageSource.m_7640_();
        boolean piercing = false;
        if (entity instanceof AbstractArrow abstractarrow && abstractarrow.m_36796_() > 0)
            piercing = true;
        if (!damageSource.m_269533_(DamageTypeTags.f_276146_) && !piercing) {
            Vec3 sourcePos = damageSource.m_7270_();
            if (sourcePos != null) {
                Vec3 view = this.m_20252_(1.0F);
                Vec3 toSource = sourcePos.m_82505_(this.m_20182_()).m_82541_();
                // The y part is zeroed after normalising, so height is ignored; the shortened
                // vector changes the dot product's size but not its sign.
                toSource = new Vec3(toSource.f_82479_, 0.0D, toSource.f_82481_);
                // Example: with view (1, 0, 0), a flattened vector (-0.8, 0, 0) gives -0.8 < 0, so
                // the hit is blocked; (0.8, 0, 0) gives 0.8, so it is not.
                return toSource.m_82526_(view) < 0.0D;
            }
            return false;
        }
        return false;
    }
}
