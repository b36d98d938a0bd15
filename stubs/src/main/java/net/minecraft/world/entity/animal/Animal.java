// Stand-in for the game's net.minecraft.world.entity.animal.Animal (plain, not the game).
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A breedable mob: fed its food it falls in love for 600 ticks; two in love make a child through getBreedOffspring. */
public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public void m_8107_() {
        super.m_8107_();
        if (this.m_146764_() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.f_42405_); }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // In the game a baby fed its food also grows up sooner; here a baby's feeding goes on to
        // super.
        if (m_6898_(stack) && this.m_146764_() == 0 && inLove <= 0) {
            if (!this.m_9236_().f_46443_) {
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                m_27595_(player);
            }
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    public void m_27595_(@Nullable Player player) {
        inLove = 600;
        loveCause = player == null ? null : player.m_20148_();
        this.m_9236_().m_7605_(this, (byte) 18);
    }

    public boolean m_27593_() { return inLove > 0; }

    public void m_27594_() { inLove = 0; }


    public boolean m_7848_(Animal other) { return other != this && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_(); }

    /** Makes the child (if getBreedOffspring gives one) as a baby at this animal's place; both parents wait 6000 ticks and stop being in love. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = this.m_142606_(level, partner);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
        this.m_146762_(6000);
        partner.m_146762_(6000);
        this.m_27594_();
        partner.m_27594_();
        // The game also drops experience orbs and credits the player who caused the love; this
        // stub does neither.
        level.m_7967_(child);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) tag.m_128362_("LoveCause", loveCause);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
        loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
