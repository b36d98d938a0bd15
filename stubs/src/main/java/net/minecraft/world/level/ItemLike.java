// Stand-in for the game's net.minecraft.world.level.ItemLike (plain, not the game).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
