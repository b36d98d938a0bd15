// Stand-in for the game's net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** A tame, standing animal targets whoever last hurt its owner. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        LivingEntity owner = tameAnimal.m_269323_();
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_() || owner == null) return false;
        ownerLastHurtBy = owner.m_21188_();
        // The game also requires the animal's wantsToAttack to agree (a wolf there spares creepers
        // and ghasts); this stub only rules out the animal itself.
        return owner.m_21213_() != timestamp && ownerLastHurtBy != tameAnimal && m_26150_(ownerLastHurtBy, TargetingConditions.m_148352_());
    }

    public void m_8056_() {
        f_26135_.m_6710_(ownerLastHurtBy);
        LivingEntity owner = tameAnimal.m_269323_();
        if (owner != null) timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
