// Stand-in for the game's net.minecraft.world.item.Equipable (plain, not the game).
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EquipmentSlot;

/** Something worn in one slot: armor, a shield, a block item whose block is worn (a head). */
public interface Equipable {
    /** getEquipmentSlot. */
    EquipmentSlot m_40402_();

    /** get: what the stack is worn as, or null. */
    @Nullable
    static Equipable m_269088_(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof Equipable e) return e;
        return item instanceof BlockItem b && b.m_40614_() instanceof Equipable e ? e : null;
    }
}
