// Stand-in for the game's net.minecraft.world.entity.ai.village.poi.PoiType (plain, not the game).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of point of interest: the block states that make one, how many may claim it, how near one must be. */
public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {}
