/*
 * A targeting goal that makes the mob join a fight one of its allies is in. m_8036_ scans nearby
 * mobs allied with it and takes each one's target, or failing that the value from m_21188_. It
 * drops candidates linked to the mob or to its owner and keeps the one whose ally stands closest.
 * The pick is held in attack between m_8036_ and m_8056_.
 */
package com.norrotia.toges.goal;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class HelpAlliesGoal extends NearestAttackableTargetGoal<LivingEntity> {
    @Nullable
    private LivingEntity attack;
    private double nearestDistance;

    public HelpAlliesGoal(Mob mob, Class<LivingEntity> targetClass, boolean checkSight, boolean onlyTargetIfCanSee, Predicate<LivingEntity> targetPredicate) {
        super(mob, targetClass, 10, checkSight, onlyTargetIfCanSee, targetPredicate);
    }

    // Picks the enemy of the nearest allied mob within 32 blocks, skipping anything tied to our owner.
    public boolean m_8036_() {
        // With f_26049_ above zero, the scan runs only when a random draw below f_26049_ comes up
        // zero, so roughly one call in f_26049_ pays for the area search.
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) {
            return false;
        } else if (this.f_26135_.m_5448_() != null) {
            return false;
        } else {
            // Both are reset on each scan, so a pick from an earlier scan cannot survive a scan
            // that finds nothing.
            this.attack = null;
            this.nearestDistance = Double.MAX_VALUE;
            List<Mob> list = this.f_26135_.m_9236_().m_45976_(Mob.class, this.f_26135_.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));

            for (Mob mob : list) {
                if (mob != null && mob.m_7307_(this.f_26135_) && EntitySelector.f_20406_.test(mob)) {
                    LivingEntity target = mob.m_5448_();
                    if (target == null) {
                        target = mob.m_21188_();
                    }

                    // A candidate must not be the mob itself or one of its allies, and it must
                    // pass the mob's own m_6779_ check on the target and m_6549_ check on its
                    // type.
                    if (target != null && target != this.f_26135_ && !target.m_7307_(this.f_26135_) && this.f_26135_.m_6779_(target) && this.f_26135_.m_6549_(target.m_6095_())) {
                        // For an owned mob, targets that are the owner, share its owner or are
                        // allied with it are skipped; a null owner skips all three checks.
                        if (this.f_26135_ instanceof OwnableEntity) {
                            LivingEntity owner = ((OwnableEntity) this.f_26135_).m_269323_();
                            if (owner != null) {
                                if (target == owner) {
                                    continue;
                                }

                                if (target instanceof OwnableEntity && ((OwnableEntity) target).m_269323_() == owner) {
                                    continue;
                                }

                                if (target.m_7307_(owner)) {
                                    continue;
                                }
                            }
                        }

                        // Owned targets whose owner the mob counts as an ally are also skipped,
                        // whether or not the mob has an owner of its own.
                        if (target instanceof OwnableEntity && ((OwnableEntity) target).m_269323_() != null && this.f_26135_.m_7307_(((OwnableEntity) target).m_269323_())) {
                            continue;
                        }

                        // Distance is measured to the ally, not to its enemy, so the closest
                        // ally's fight wins even when another ally's enemy stands nearer.
                        double distance = this.f_26135_.m_20280_(mob);
                        if (distance < this.nearestDistance) {
                            this.nearestDistance = distance;
                            this.attack = target;
                        }
                    }
                }
            }

            // attack is non-null only if at least one candidate passed every filter.
            return this.attack != null;
        }
    }

    @Override
    public void m_8056_() {
        // The pick goes into the parent's target field, which the parent start sets on the mob.
        this.f_26050_ = this.attack;
        super.m_8056_();
    }
}
