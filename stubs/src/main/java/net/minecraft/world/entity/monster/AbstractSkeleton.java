// Stand-in for the game's net.minecraft.world.entity.monster.AbstractSkeleton (plain, not the game).
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** Spawns with a bow and shoots arrows (getArrow) at its target every 20 ticks; without a bow it fights in melee. */
public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    /** isShaking: a fully frozen skeleton shakes. */
    public boolean m_142548_() { return m_146890_(); }

    public static AttributeSupplier.Builder m_32166_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    protected void m_8099_() {
        // The game waits 40 ticks between shots below hard difficulty and 20 on hard; this stub
        // always uses 20.
        this.f_21345_.m_25352_(4, new RangedAttackGoal(this, 1.0D, 20, 15.0F) {
            public boolean m_8036_() { return holdsBow() && super.m_8036_(); }
        });
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2D, false) {
            public boolean m_8036_() { return !holdsBow() && super.m_8036_(); }
        });
        // The game also gives skeletons goals to shun the sun and flee wolves; this stub has
        // neither.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    private boolean holdsBow() { return this.m_21205_().m_41720_() instanceof BowItem; }

    /** Catches fire for 8 seconds in daylight under open sky, unless it wears something on its head. */
    public void m_8107_() {
        // In the game, a damageable helmet also wears down in the sun; here the helmet is left
        // untouched.
        if (this.m_6084_() && this.m_21527_() && this.m_6844_(EquipmentSlot.HEAD).m_41619_()) this.m_20254_(8);
        super.m_8107_();
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        data = super.m_6518_(level, difficulty, reason, data, tag);
        this.m_213945_(level.m_213780_(), difficulty);
        return data;
    }

    /** Shoots an arrow from getArrow at the target, aimed a little above it to allow for the drop. */
    public void m_6504_(LivingEntity target, float velocity) {
        AbstractArrow arrow = this.m_7932_(new ItemStack(Items.f_42412_), velocity);
        double dx = target.m_20185_() - this.m_20185_(), dz = target.m_20189_() - this.m_20189_();
        double dy = target.m_20227_(1.0D / 3.0D) - arrow.m_20186_();
        // The game's spread is 14 minus 4 times the difficulty id (10 on easy, 6 on normal, 2 on
        // hard); this stub always uses 6.
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, 6.0F);
        this.m_9236_().m_7967_(arrow);
    }

    /** The arrow this skeleton shoots: owned by it, with damage growing with the shot's strength. */
    protected AbstractArrow m_7932_(ItemStack arrowStack, float velocity) {
        Arrow arrow = new Arrow(this.m_9236_(), this);
        arrow.m_36781_(velocity * 2.0D + 0.5D);
        return arrow;
    }
}
