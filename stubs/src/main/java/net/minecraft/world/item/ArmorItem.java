// Stand-in for the game's net.minecraft.world.item.ArmorItem (plain, not the game).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A worn piece: its material gives its durability, defense, toughness and knockback resistance for its slot. */
public class ArmorItem extends Item implements Equipable {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        /** getSlot. */
        public EquipmentSlot m_266308_() { return slot; }
    }

    /**
     * No attribute modifiers are defined here; the game's ArmorItem adds its defense, toughness
     * and knockback resistance as attributes for its slot.
     */
    private final ArmorMaterial material;
    private final Type type;
    private final int defense;
    private final float toughness, knockbackResistance;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        defense = material.m_7366_(type);
        toughness = material.m_6651_();
        knockbackResistance = material.m_6649_();
    }

    /** getMaterial. */
    public ArmorMaterial m_40401_() { return material; }
    /** getType. */
    public Type m_266204_() { return type; }
    /** getDefense. */
    public int m_40404_() { return defense; }
    /** getToughness. */
    public float m_40405_() { return toughness; }
    /** The knockback resistance it gives. */
    public float knockbackResistance() { return knockbackResistance; }
    /** getEquipmentSlot. */
    @Override public EquipmentSlot m_40402_() { return type.m_266308_(); }

    @Override public int m_6473_() { return material.m_6646_(); }

    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.m_6230_().test(repair) || super.m_6832_(stack, repair); }

    /** use: puts the piece on, and the piece worn before goes to the hand. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand), worn = player.m_6844_(m_40402_());
        player.m_8061_(m_40402_(), stack.m_41777_());
        player.m_21008_(hand, worn.m_41777_());
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
