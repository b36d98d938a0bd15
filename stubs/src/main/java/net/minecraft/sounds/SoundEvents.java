// Stand-in for the game's net.minecraft.sounds.SoundEvents (plain, not the game).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11666_ = of("block.anvil.fall");
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_11912_ = of("entity.generic.eat");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_12320_ = of("entity.player.breath");
    public static final SoundEvent f_12321_ = of("entity.player.burp");
    public static final SoundEvent f_12347_ = of("item.shield.break");
    public static final SoundEvent f_12381_ = of("entity.skeleton.hurt");
    public static final SoundEvent f_12383_ = of("entity.skeleton.step");
    public static final SoundEvent f_12424_ = of("entity.stray.death");
    public static final SoundEvent f_12514_ = of("item.trident.throw");
    public static final SoundEvent f_12617_ = of("entity.wolf.ambient");

    /**
     * These events are not registered anywhere, whereas the game registers each one in its sound
     * event registry.
     */
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
