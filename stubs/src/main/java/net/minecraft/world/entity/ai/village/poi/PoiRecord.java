// Stand-in for the game's net.minecraft.world.entity.ai.village.poi.PoiRecord (plain, not the game).
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/** One point of interest: where, and of which type. */
public class PoiRecord {
    private final BlockPos pos;
    private final Holder<PoiType> poiType;

    public PoiRecord(BlockPos pos, Holder<PoiType> poiType) { this.pos = pos; this.poiType = poiType; }

    public BlockPos m_27257_() { return pos; }
    public Holder<PoiType> m_218018_() { return poiType; }
}
