/*
 * A cow subclass with its own attribute builder and an offspring method that always returns a new
 * entity of the mod's ALPHA_COW type. The builder starts from Mob.m_21552_() and overrides three
 * attributes.
 */
package com.norrotia.toges.entity;

import com.norrotia.toges.init.TogesEntityType;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;

public class AlphaCowEntity extends Cow {

    public AlphaCowEntity(EntityType<? extends AlphaCowEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_28307_() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 15.0D);
        builder = builder.m_22268_(Attributes.f_22279_, 0.22D);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0D);
        return builder;
    }

    @Override
    @Nullable
    public Cow m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // The partner argument is ignored. The child comes only from the registered type, created
        // in the given server level.
        return TogesEntityType.ALPHA_COW.get().m_20615_(serverLevel);
    }
}
