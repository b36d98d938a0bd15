// Stand-in for the game's net.minecraft.world.entity.animal.Wolf (plain, not the game).
package net.minecraft.world.entity.animal;

import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A tamable, neutral animal that eats meat, begs for it (interested) and hunts small prey while wild. */
public class Wolf extends TamableAnimal implements NeutralMob {
    /** The prey wild wolves hunt: sheep, rabbits and foxes. */
    public static final Predicate<LivingEntity> f_30357_ = e -> {
        String id = EntityType.m_20613_(e.m_6095_()).m_135815_();
        return id.equals("sheep") || id.equals("rabbit") || id.equals("fox");
    };
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private boolean interested;
    private int remainingPersistentAngerTime;
    @Nullable private UUID persistentAngerTarget;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().f_46443_) this.m_21666_((ServerLevel) this.m_9236_(), true);
    }

    public void m_30444_(boolean interested) { this.interested = interested; }


    private boolean wet, shaking;
    private float interestedAngle, interestedAngleO, shakeAnim, shakeAnimO;

    /** Eases the begging head tilt; wet from water, it shakes itself dry once on the ground. */
    public void m_8119_() {
        super.m_8119_();
        interestedAngleO = interestedAngle;
        interestedAngle += ((interested ? 1 : 0) - interestedAngle) * 0.4F;
        shakeAnimO = shakeAnim;
        // The game also wets the wolf in rain and bubble columns; this stub does not.
        if (m_20069_()) { wet = true; shaking = false; shakeAnim = shakeAnimO = 0; }
        else if (wet && m_20096_()) shaking = true;
        if (shaking && (shakeAnim += 0.05F) > 2) { wet = shaking = false; shakeAnim = shakeAnimO = 0; }
    }

    /** getHeadRollAngle: the begging tilt. */
    public float m_30448_(float t) { return Mth.m_14179_(t, interestedAngleO, interestedAngle) * 0.15F * (float) Math.PI; }

    /** getBodyRollAngle: the shake's roll, offset (negative) lagging it for parts further back. */
    public float m_30432_(float t, float offset) {
        float f = Mth.m_14036_((Mth.m_14179_(t, shakeAnimO, shakeAnim) + offset) / 1.8F, 0, 1);
        return Mth.m_14031_(f * (float) Math.PI) * Mth.m_14031_(f * (float) Math.PI * 11) * 0.15F * (float) Math.PI;
    }

    /**
     * A bone given to a wild, calm wolf is used up (not by creative players) and tames it one time in three; a tamed wolf sits.
     * The owner's click that nothing else uses tells a tamed wolf to sit, or to stand up again.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!this.m_9236_().f_46443_ && this.m_21824_()) {
            // The game first lets a hurt tamed wolf eat meat to heal, and takes dye for its
            // collar; this stub does neither.
            InteractionResult result = super.m_6071_(player, hand);
            if (result.m_19077_() || this.m_269323_() != player) return result;
            this.m_21839_(!this.m_21827_());
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            return InteractionResult.SUCCESS;
        }
        if (this.m_9236_().f_46443_ || this.m_21824_() || !stack.m_150930_(Items.f_42500_) || this.m_21660_()) return super.m_6071_(player, hand);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        if (this.f_19796_.m_188503_(3) == 0) {
            this.m_21828_(player);
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            this.m_21839_(true);
            this.m_9236_().m_7605_(this, (byte) 7);
        } else this.m_9236_().m_7605_(this, (byte) 6);
        return InteractionResult.SUCCESS;
    }

    /** Wolves eat meat. */
    public boolean m_6898_(ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        return food != null && food.m_38746_();
    }

    /** A pup of this wolf's own type. */
    public Wolf m_142606_(ServerLevel level, AgeableMob partner) { return (Wolf) this.m_6095_().m_20615_(level); }

    public int m_6784_() { return remainingPersistentAngerTime; }

    public void m_7870_(int time) { remainingPersistentAngerTime = time; }

    @Nullable public UUID m_6120_() { return persistentAngerTarget; }

    public void m_6925_(@Nullable UUID target) { persistentAngerTarget = target; }

    public void m_6825_() { m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_)); }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.m_21678_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_147285_(this.m_9236_(), tag);
    }
}
