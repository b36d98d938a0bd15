// Stand-in for the game's net.minecraft.world.entity.ai.attributes.Attributes (plain, not the game).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** max_health */ public static final Attribute f_22276_ = of("max_health", 20, 1, 1024);
    /** follow_range */ public static final Attribute f_22277_ = of("follow_range", 32, 0, 2048);
    /** knockback_resistance */ public static final Attribute f_22278_ = of("knockback_resistance", 0, 0, 1);
    /** movement_speed */ public static final Attribute f_22279_ = of("movement_speed", 0.7, 0, 1024);
    /** attack_damage */ public static final Attribute f_22281_ = of("attack_damage", 2, 0, 2048);
    /** attack_knockback */ public static final Attribute f_22282_ = of("attack_knockback", 0, 0, 5);
    /** armor */ public static final Attribute f_22284_ = of("armor", 0, 0, 30);
    /** armor_toughness */ public static final Attribute f_22285_ = of("armor_toughness", 0, 0, 20);

    /**
     * Builds the attribute without registering it anywhere, whereas the game adds each of these
     * attributes to its attribute registry under its name.
     */
    private static Attribute of(String name, double def, double min, double max) { return new RangedAttribute("attribute.name.generic." + name, def, min, max); }
}
