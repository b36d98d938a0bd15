// Stand-in for the game's net.minecraft.world.effect.MobEffects (plain, not the game).
package net.minecraft.world.effect;

/**
 * Seven effects only; the game has many.
 */
public class MobEffects {
    /** haste */ public static final MobEffect f_19598_ = new MobEffect();
    /** regeneration */ public static final MobEffect f_19605_ = new MobEffect();
    /** fire resistance */ public static final MobEffect f_19607_ = new MobEffect();
    /** blindness */ public static final MobEffect f_19610_ = new MobEffect();
    /** absorption */ public static final MobEffect f_19617_ = new MobEffect();
    /** saturation */ public static final MobEffect f_19618_ = new MobEffect();
    /** levitation */ public static final MobEffect f_19620_ = new MobEffect();
}
