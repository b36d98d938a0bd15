/*
 * A Wolf subclass with its own attribute values, goal lists, food handling, owner item swapping
 * and damage scaling. m_7105_ switches two attribute values with the tamed flag, and
 * getAttackDamage reads one of them back when m_7327_ strikes. m_7327_ and m_6469_ test the same
 * group of entity classes and the f_13120_ tag: outgoing damage to that group is multiplied by
 * five and incoming damage from it is divided by five. The inner EatGoal leads the untamed wolf
 * toward nearby dropped food, and m_7111_ with its helpers lets the owner put items into or take
 * them out of the main-hand slot.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.goal.EXLeapAtTargetGoal;
import com.norrotia.toges.init.TogesEntityType;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BegGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.HoglinBase;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ChadWolfEntity extends Wolf {
    public ChadWolfEntity(EntityType<? extends ChadWolfEntity> entityType, Level level) {
        super(entityType, level);
        this.m_21553_(true);
    }

    /**
     * The values 30 and 18 set here must match the untamed branch of m_7105_, which resets the
     * same two attributes to 30 and 18.
     */
    public static AttributeSupplier.Builder m_30425_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 30.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.35f);
        builder = builder.m_22268_(Attributes.f_22281_, 18.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0D);
        return builder;
    }

    /**
     * When m_21660_() is false and m_21824_() is true, the result falls as m_21223_() drops below
     * m_21233_(). For example, with 50 and 30 the gap is 20, giving (0.55 - 0.2) * PI ≈ 1.10. A
     * gap above 55 makes the result negative.
     */
    public float m_30427_() {
        if (this.m_21660_()) {
            return 1.5393804F;
        } else {
            return this.m_21824_() ?
                    (0.55F - (this.m_21233_() - this.m_21223_()) * 0.01F) * (float) Math.PI
                    :
                    0.62831855F;
        }
    }

    /**
     * Goals in f_21345_ drive actions and those in f_21346_ pick targets. In each list a lower
     * number takes precedence, and the two goals sharing priority 11 are weighed equally.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new EXLeapAtTargetGoal(this, 0.4F, 0.8F, 0.4F));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0, true) {
            @Override
            protected void m_6739_(LivingEntity target, double distance) {
                // The call to m_7327_ goes to this class's override, so every hit from this goal
                // gets the five-fold multiplier and the self-knockback. The distance argument
                // plays no part in the check.
                if (this.f_25540_.m_217066_(target) && this.m_25564_()) {
                    this.m_25563_();
                    this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                    this.f_25540_.m_7327_(target);
                }
            }
        });
        this.f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new ChadWolfEntity.EatGoal());
        this.f_21345_.m_25352_(9, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new BegGoal(this, 8.0F));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(11, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this)).m_26044_());
        // Players are chosen as targets only when m_21674_ accepts them.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (livingEntity) -> {
            return this.m_21674_(livingEntity);
        }));
        this.f_21346_.m_25352_(5, new NonTameRandomTargetGoal(this, Animal.class, false, f_30357_));
        this.f_21346_.m_25352_(6, new NonTameRandomTargetGoal(this, Turtle.class, false, Turtle.f_30122_));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, AbstractSkeleton.class, false));
        this.f_21346_.m_25352_(8, new ResetUniversalAngerTargetGoal(this, true));
    }

    /**
     * cooldown starts at 0, so the first m_8036_ check passes its time test at once. It is only
     * raised again by m_8041_.
     */
    class EatGoal extends Goal {
        private int cooldown;

        @Override
        public boolean m_8036_() {
            // All three conditions must hold before the area scan runs. The scan covers the
            // bounding box grown by 8 on each axis and keeps only item entities whose stack passes
            // m_7252_.
            if (this.cooldown <= ChadWolfEntity.this.f_19797_ &&
                    !ChadWolfEntity.this.m_21824_() &&
                    !ChadWolfEntity.this.m_6117_()) {

                List<ItemEntity> list = ChadWolfEntity.this.m_9236_().m_6443_(ItemEntity.class, ChadWolfEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), (itemEntity) -> ChadWolfEntity.this.m_7252_(itemEntity.m_32055_()));
                return !list.isEmpty();
            } else {
                return false;
            }
        }

        @Override
        public void m_8056_() {
            List<ItemEntity> list = ChadWolfEntity.this.m_9236_().m_6443_(ItemEntity.class, ChadWolfEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), (itemEntity) -> ChadWolfEntity.this.m_7252_(itemEntity.m_32055_()));
            // Keeps only the items the wolf wants; it heads for the first of them.
            list.removeIf(itemEntity -> !ChadWolfEntity.this.m_7252_(itemEntity.m_32055_()));
            if (!list.isEmpty()) {
                ChadWolfEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
            }
            // Clearing cooldown here keeps the time test passing while the goal runs; m_8041_ sets
            // the real delay.
            this.cooldown = 0;
        }

        public void m_8041_() {
            // The delay is a random extra of m_188503_(100) on top of f_19797_. For example, with
            // f_19797_ at 400 and a draw of 37, cooldown becomes 437, and m_8036_ stays false
            // while f_19797_ is below 437.
            this.cooldown = ChadWolfEntity.this.f_19797_ + ChadWolfEntity.this.f_19796_.m_188503_(100);
        }

        public void m_8037_() {
            // Each call repeats the scan and re-paths to the first match, but only while the
            // main-hand stack satisfies m_41619_().
            List<ItemEntity> list = ChadWolfEntity.this.m_9236_().m_6443_(ItemEntity.class, ChadWolfEntity.this.m_20191_().m_82377_(8.0D, 8.0D, 8.0D), (itemEntity) -> ChadWolfEntity.this.m_7252_(itemEntity.m_32055_()));
            ItemStack itemstack = ChadWolfEntity.this.m_6844_(EquipmentSlot.MAINHAND);
            if (itemstack.m_41619_() && !list.isEmpty()) {
                ChadWolfEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
            }

        }
    }

    /**
     * Reaching the else branch means m_21824_() was false, so the result is just m_6898_'s answer.
     */
    public boolean m_7252_(ItemStack itemStack) {
        if (this.m_21824_()) {
            return false;
        } else return this.m_6898_(itemStack) && !this.m_21824_();
    }

    /**
     * Both the item's m_41472_() and the m_38746_() of the stack's Forge food properties for this
     * wolf must be true.
     */
    public boolean m_6898_(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item.m_41472_() && itemStack.getFoodProperties(this).m_38746_();
    }


    protected SoundEvent m_7515_() {
        return SoundEvents.f_12617_;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    @Nullable
    public Wolf m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return TogesEntityType.CHAD_WOLF.get().m_20615_(serverLevel);
    }

    /**
     * super runs first, then the two attribute values are overwritten. The tamed branch also calls
     * m_21153_(50.0F); the untamed branch only restores the builder's 30 and 18.
     */
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(50.0D);
            this.m_21153_(50.0F);
            this.m_21051_(Attributes.f_22281_).m_22100_(24.0D);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(30.0D);
            this.m_21051_(Attributes.f_22281_).m_22100_(18.0D);
        }

    }

    /**
     * m_5448_() is re-read at each use. The turn toward the target happens only within distance 8
     * and with 360-degree limits, so it is not rate-limited. The hand is started separately
     * whenever the main-hand stack satisfies m_41614_().
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 8) {
            this.m_21563_().m_24960_(this.m_5448_(), 360.0F, 360.0F);
            this.m_21391_(this.m_5448_(), 360.0F, 360.0F);
        }
        ItemStack handItem = this.m_21205_();
        if (handItem.m_41614_()) {
            this.m_6672_(InteractionHand.MAIN_HAND);
        }
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // The food properties are read twice. When they are null, 1.0F is passed instead of
        // m_38744_(). The sound's pitch is 0.9 plus a tenth of m_188501_(), and event byte 6 is
        // broadcast before super handles the stack.
        this.m_5634_(stack.getFoodProperties(this) != null ? Objects.requireNonNull(stack.getFoodProperties(this)).m_38744_() : 1.0F);
        level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12321_, this.m_5720_(), 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
        this.m_9236_().m_7605_(this, (byte) 6);
        return super.m_5584_(level, stack);
    }

    /**
     * Reads the same attribute that m_7105_ sets to 24 or 18, narrowed to float.
     */
    private float getAttackDamage() {
        return (float) this.m_21133_(Attributes.f_22281_);
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 clickPos, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Only the owner, under these stance checks, can swap items. Anyone else, or a failed
        // swap, falls through to super.
        if (this.m_269323_() == player && !player.m_5833_() && this.m_21824_() && !player.m_6144_() && (player.m_20096_() || player.m_20069_())) {
            EquipmentSlot equipmentslot = Mob.m_147233_(itemstack);
            // With an empty hand, swapItem always reaches its last branch, which moves the wolf's
            // main-hand stack to the player and empties the slot. The slot chosen here only
            // decides the m_21033_ gate.
            if (itemstack.m_41619_()) {
                EquipmentSlot clickedSlot = this.getClickedSlot(clickPos);
                EquipmentSlot substitute = clickedSlot;
                if (this.isDisabled(clickedSlot)) {
                    substitute = equipmentslot;
                }

                if (this.m_21033_(substitute) && this.swapItem(player, substitute, itemstack, interactionHand)) {
                    return InteractionResult.SUCCESS;
                }
            } else if (this.swapItem(player, equipmentslot, itemstack, interactionHand)) {
                return InteractionResult.SUCCESS;
            }
        }

        return super.m_7111_(player, clickPos, interactionHand);
    }

    /**
     * Any slot whose m_20743_() type is not HAND counts as disabled, so a HEAD result from
     * getClickedSlot is always replaced by the slot from Mob.m_147233_.
     */
    private boolean isDisabled(EquipmentSlot equipmentSlot) {
        return equipmentSlot.m_20743_() != EquipmentSlot.Type.HAND;
    }

    /**
     * Click height is doubled for a wolf where m_6162_() holds. For example, a click at y 0.9
     * becomes 1.8, which is at least 1.6, so HEAD is returned if m_21033_ allows it. Otherwise the
     * order is MAINHAND, then OFFHAND, then MAINHAND by default.
     */
    private EquipmentSlot getClickedSlot(Vec3 vec3) {
        EquipmentSlot equipmentSlot = EquipmentSlot.MAINHAND;
        boolean baby = this.m_6162_();
        double clickHeight = baby ? vec3.f_82480_ * 2.0 : vec3.f_82480_;
        EquipmentSlot substitute;
        if (clickHeight >= 1.6 && this.m_21033_(substitute = EquipmentSlot.HEAD)) {
            return substitute;
        } else if (this.m_21033_(EquipmentSlot.MAINHAND)) {
            return equipmentSlot;
        } else {
            return this.m_21033_(EquipmentSlot.OFFHAND) ? EquipmentSlot.OFFHAND : equipmentSlot;
        }
    }

    private boolean swapItem(Player player, EquipmentSlot equipmentSlot, ItemStack itemStack, InteractionHand interactionHand) {
        // The slot argument is overwritten, so every branch acts on MAINHAND whatever the caller
        // passed.
        equipmentSlot = EquipmentSlot.MAINHAND;
        ItemStack itemstack = this.m_6844_(equipmentSlot);
        // In this branch the wolf receives m_255036_(1) of the held stack and m_21008_ is never
        // called on the player.
        if (player.m_150110_().f_35937_ && itemstack.m_41619_() && !itemStack.m_41619_()) {
            this.m_8061_(equipmentSlot, itemStack.m_255036_(1));
            return true;
        } else if (!itemStack.m_41619_() && itemStack.m_41613_() > 1) {
            if (!itemstack.m_41619_()) {
                return false;
            } else {
                this.m_8061_(equipmentSlot, itemStack.m_41620_(1));
                return true;
            }
        } else {
            // A held stack that is empty or holds one item is swapped whole with the wolf's
            // previous stack.
            this.m_8061_(equipmentSlot, itemStack);
            player.m_21008_(interactionHand, itemstack);
            return true;
        }
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        Entity entity = damageSource.m_7639_();
        if (entity != null) {
            // Only attacks with a non-null m_7639_() entity are checked. For example, 10 damage
            // from a Pig becomes 2, while damage with no source entity passes through unchanged.
            if (entity instanceof AbstractPiglin || entity instanceof Pig || entity instanceof HoglinBase || entity instanceof ZombifiedPiglin || entity instanceof AbstractSkeleton || entity instanceof SkeletonHorse || entity instanceof WitherBoss || entity.m_6095_().m_204039_(EntityTypeTags.f_13120_)) {
                amount /= 5.0F;
            }
        }
        return super.m_6469_(damageSource, amount);
    }

    public boolean m_213824_() {
        // Always returns true, whatever the wolf's state.
        return true;
    }

    @Override
    public boolean m_7327_(Entity entity) {
        float damage = this.getAttackDamage();
        // This matches the same group as m_6469_. For example, an untamed wolf's 18 becomes 90
        // against a Pig.
        if (entity instanceof AbstractPiglin || entity instanceof Pig || entity instanceof HoglinBase || entity instanceof ZombifiedPiglin || entity instanceof AbstractSkeleton || entity instanceof SkeletonHorse || entity instanceof WitherBoss || entity.m_6095_().m_204039_(EntityTypeTags.f_13120_)) {
            damage *= 5.0F;
        }
        boolean hurt = entity.m_6469_(this.m_269291_().m_269333_(this), damage);
        // The knockback vector is built from the wolf's own body yaw and pitch, converted from
        // degrees to radians.
        float bodyYaw = this.f_20883_;
        float pitch = this.m_146909_();
        float x = -Mth.m_14031_(bodyYaw * (float) (Math.PI / 180.0)) * Mth.m_14089_(pitch * (float) (Math.PI / 180.0));
        float y = -Mth.m_14031_(pitch * (float) (Math.PI / 180.0));
        float z = Mth.m_14089_(bodyYaw * (float) (Math.PI / 180.0)) * Mth.m_14089_(pitch * (float) (Math.PI / 180.0));
        float length = Mth.m_14116_(x * x + y * y + z * z);
        float knockback = 0.15F;
        // The horizontal parts are scaled by 0.3 / length. For example, with x = 0.6, z = 0.8 and
        // length 1, the added motion is (0.18, 0.15, 0.24).
        x *= knockback / length * 2;
        z *= knockback / length * 2;

        this.m_6853_(false);
        // The push goes to the wolf's own motion, not the target's, and happens whether or not the
        // hit landed.
        this.m_20256_(this.m_20184_().m_82520_(x, 0.15, z));

        return hurt;
    }
}
