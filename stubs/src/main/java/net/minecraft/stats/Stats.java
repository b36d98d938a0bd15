// Stand-in for the game's net.minecraft.stats.Stats (plain, not the game).
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    /** CUSTOM: the named counters below. */
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>("custom");
    /** ITEM_USED. */
    public static final StatType<Item> f_12982_ = new StatType<>("used");
    /** DAMAGE_DEALT_ABSORBED. */
    public static final ResourceLocation f_12929_ = new ResourceLocation("damage_dealt_absorbed");
}
