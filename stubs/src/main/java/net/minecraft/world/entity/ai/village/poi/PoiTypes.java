// Stand-in for the game's net.minecraft.world.entity.ai.village.poi.PoiTypes (plain, not the game).
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class PoiTypes {
    /** meeting (a village's bell) */
    public static final ResourceKey<PoiType> f_218061_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("point_of_interest_type")), new ResourceLocation("meeting"));
}
