/*
 * A Pig subclass with its own goal list, base attribute values and a synced boolean glow flag. The
 * flag defaults to false, is saved and loaded under "IsTogeGlow", and is read and written through
 * the ITogeGlowEntity methods. Breeding always creates a new entity from
 * TogesEntityType.SIGMA_PIG.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.init.TogesEntityType;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class SigmaPigEntity extends Pig implements ITogeGlowEntity {
    /**
     * The three items the second TemptGoal responds to.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42619_, Items.f_42620_, Items.f_42732_);
    /**
     * Public so other code can refer to the key. Its value survives reloads through m_7380_ and
     * m_7378_.
     */
    public static final EntityDataAccessor<Boolean> IS_TOGE_GLOW = SynchedEntityData.m_135353_(SigmaPigEntity.class, EntityDataSerializers.f_135035_);

    public SigmaPigEntity(EntityType<? extends Pig> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // Both TemptGoals share priority 4: this one uses only f_42684_, the next one FOOD_ITEMS.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, Ingredient.m_43929_(Items.f_42684_), false));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from Mob.m_21552_ and sets three attributes to 15.0, 0.22 and 16.0 in turn.
     */
    public static AttributeSupplier.Builder m_29503_() {
        AttributeSupplier.Builder supplier = Mob.m_21552_();
        supplier = supplier.m_22268_(Attributes.f_22276_, 15.0D);
        supplier = supplier.m_22268_(Attributes.f_22279_, 0.22D);
        supplier = supplier.m_22268_(Attributes.f_22277_, 16.0D);
        return supplier;
    }

    @Override
    public boolean isTogeGlow() {
        return this.m_20088_().m_135370_(IS_TOGE_GLOW);
    }

    @Override
    public void setTogeGlow(boolean togeGlow) {
        this.m_20088_().m_135381_(IS_TOGE_GLOW, togeGlow);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The key must match the one read in m_7378_, or the flag comes back false.
        pCompound.m_128379_("IsTogeGlow", this.isTogeGlow());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setTogeGlow(pCompound.m_128471_("IsTogeGlow"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_TOGE_GLOW, false);
    }

    @Override
    @Nullable
    public Pig m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The other parent is ignored, and the result is whatever m_20615_ returns, null included.
        return TogesEntityType.SIGMA_PIG.get().m_20615_(pLevel);
    }
}
