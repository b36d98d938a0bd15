// Stand-in for the game's net.minecraft.BlockUtil (plain, not the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockUtil {
    /**
     * The largest rectangle of positions passing the test that contains centre, in the plane of
     * the two axes, at most limit1 long along axis1 and limit2 along axis2.
     */
    public static FoundRectangle m_124334_(BlockPos centre, Direction.Axis axis1, int limit1, Direction.Axis axis2, int limit2, Predicate<BlockPos> test) {
        Direction d1 = positive(axis1), d2 = positive(axis2);
        Map<Long, Boolean> seen = new HashMap<>();
        BiPredicate<Integer, Integer> ok = (i, j) -> seen.computeIfAbsent(((long) i << 32) | (j & 0xFFFFFFFFL), k -> test.test(centre.m_5484_(d1, i).m_5484_(d2, j)));
        FoundRectangle best = new FoundRectangle(centre, 1, 1);
        int bestArea = 0;
        for (int lo = 0; lo > -limit1; lo--)
            for (int hi = 0; hi - lo < limit1; hi++) {
                if (!row(ok, lo, hi, 0)) { if (hi == 0) return best; break; }
                int down = 0, up = 0;
                while (up + down + 1 < limit2 && row(ok, lo, hi, -down - 1)) down++;
                while (up + down + 1 < limit2 && row(ok, lo, hi, up + 1)) up++;
                int area = (hi - lo + 1) * (up + down + 1);
                if (area > bestArea) { bestArea = area; best = new FoundRectangle(centre.m_5484_(d1, lo).m_5484_(d2, -down), hi - lo + 1, up + down + 1); }
            }
        return best;
    }

    private static Direction positive(Direction.Axis axis) { return axis == Direction.Axis.X ? Direction.EAST : axis == Direction.Axis.Y ? Direction.UP : Direction.SOUTH; }

    /** Whether row j (along axis2) passes at every offset lo..hi along axis1. */
    private static boolean row(BiPredicate<Integer, Integer> ok, int lo, int hi, int j) {
        for (int i = lo; i <= hi; i++) if (!ok.test(i, j)) return false;
        return true;
    }

    /** A rectangle: its lowest corner and its sizes along the two axes. */
    public static class FoundRectangle {
        public final BlockPos f_124348_;
        public final int f_124349_, f_124350_;

        public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size) { f_124348_ = minCorner; f_124349_ = axis1Size; f_124350_ = axis2Size; }
    }
}
