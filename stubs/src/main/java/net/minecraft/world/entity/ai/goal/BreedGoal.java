// Stand-in for the game's net.minecraft.world.entity.ai.goal.BreedGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** An animal in love walks to the nearest partner it can mate with (within 8 blocks); after 60 ticks close by they breed. */
public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final Class<? extends Animal> partnerClass;
    protected final Level f_25114_;
    protected Animal f_25115_;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) { this(animal, speedModifier, animal.getClass()); }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.f_25113_ = animal;
        this.f_25114_ = animal.m_9236_();
        this.partnerClass = partnerClass;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        if (!f_25113_.m_27593_()) return false;
        f_25115_ = null;
        double best = Double.MAX_VALUE;
        // Any partner that can mate inside the 8-block box counts here, corners included; the
        // game's goal also applies an 8-block range test to each partner.
        for (Animal a : f_25114_.m_6443_(partnerClass, f_25113_.m_20191_().m_82400_(8.0D), a -> a != f_25113_ && f_25113_.m_7848_(a))) {
            double d = f_25113_.m_20280_(a);
            if (d < best) { best = d; f_25115_ = a; }
        }
        return f_25115_ != null;
    }

    public boolean m_8045_() { return f_25115_.m_6084_() && f_25115_.m_27593_() && loveTime < 60; }

    public void m_8041_() { f_25115_ = null; loveTime = 0; }

    public void m_8037_() {
        f_25113_.m_21563_().m_24960_(f_25115_, 10.0F, 40.0F);
        f_25113_.m_21573_().m_5624_(f_25115_, speedModifier);
        ++loveTime;
        // Breeds after a flat 60 calls here; the game's goal scales the 60 through its tick-delay
        // adjustment.
        if (loveTime >= 60 && f_25113_.m_20280_(f_25115_) < 9.0D && f_25114_ instanceof ServerLevel level) {
            f_25113_.m_27563_(level, f_25115_);
        }
    }
}
