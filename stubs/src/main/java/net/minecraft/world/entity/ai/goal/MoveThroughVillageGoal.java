// Stand-in for the game's net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal (plain, not the game).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.village.poi.PoiManager;

/** (At night, if so set) walks to a point of interest within 16 blocks it has not visited lately, until within distanceToPoi. */
public class MoveThroughVillageGoal extends Goal {
    protected final PathfinderMob f_25578_;
    private final double speedModifier;
    private final boolean onlyAtNight;
    private final int distanceToPoi;
    private final List<BlockPos> visited = new ArrayList<>();
    private BlockPos poiPos;

    // canDealWithDoors only matters to the game's pathfinder; the stand-in's navigation walks straight.
    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors) {
        this.f_25578_ = mob;
        this.speedModifier = speedModifier;
        this.onlyAtNight = onlyAtNight;
        this.distanceToPoi = distanceToPoi;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() {
        if (onlyAtNight && f_25578_.m_9236_().m_46461_()) return false;
        if (!(f_25578_.m_9236_() instanceof ServerLevel level)) return false;
        // Any unvisited point of interest within 16 blocks qualifies here; the game's goal first
        // needs the mob near a village and picks only occupied village points.
        Optional<BlockPos> pos = level.m_8904_().m_27186_(h -> true, p -> !visited.contains(p), f_25578_.m_20183_(), 16, PoiManager.Occupancy.ANY);
        poiPos = pos.orElse(null);
        return poiPos != null && !near();
    }

    public boolean m_8045_() { return !f_25578_.m_21573_().m_26571_() && !near(); }

    private boolean near() { return f_25578_.m_20275_(poiPos.m_123341_() + 0.5D, poiPos.m_123342_(), poiPos.m_123343_() + 0.5D) <= (double) (distanceToPoi * distanceToPoi); }

    public void m_8056_() { f_25578_.m_21573_().m_26519_(poiPos.m_123341_() + 0.5D, poiPos.m_123342_(), poiPos.m_123343_() + 0.5D, speedModifier); }

    public void m_8041_() {
        f_25578_.m_21573_().m_26573_();
        visited.add(poiPos);
        if (visited.size() > 15) visited.remove(0);
    }
}
