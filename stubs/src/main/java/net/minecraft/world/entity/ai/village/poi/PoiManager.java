// Stand-in for the game's net.minecraft.world.entity.ai.village.poi.PoiManager (plain, not the game).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/** The points of interest of a level, one per position (tickets are not modelled: every one has space). */
public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();

    /** Adds a point of interest; one already registered at the position stays. */
    public void m_217919_(BlockPos pos, Holder<PoiType> type) { records.putIfAbsent(pos.m_7949_(), new PoiRecord(pos.m_7949_(), type)); }
    public void m_27079_(BlockPos pos) { records.remove(pos); }
    public Optional<Holder<PoiType>> m_27177_(BlockPos pos) { return Optional.ofNullable(records.get(pos)).map(PoiRecord::m_218018_); }

    /** The nearest position within distance of pos whose type and position pass the tests. */
    public Optional<BlockPos> m_27186_(Predicate<Holder<PoiType>> type, Predicate<BlockPos> posTest, BlockPos pos, int distance, Occupancy occupancy) {
        // The occupancy argument is ignored in this stub; the game filters by it.
        return records.values().stream().filter(r -> type.test(r.m_218018_())).map(PoiRecord::m_27257_)
            .filter(p -> p.m_123331_(pos) <= (double) distance * distance && posTest.test(p)).min(Comparator.comparingDouble(p -> p.m_123331_(pos)));
    }

    public enum Occupancy { HAS_SPACE, IS_OCCUPIED, ANY }
}
