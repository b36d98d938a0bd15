// Stand-in for the game's net.minecraft.world.level.BlockGetter (plain, not the game).
package net.minecraft.world.level;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    @Nullable BlockEntity m_7702_(BlockPos pos);
    /** Lowest block y. */
    default int m_141937_() { return -64; }

    /** Walks the ray block by block and stops at the first block shape it enters. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.m_45702_(), b = ctx.m_45693_();
        double[] s = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - s[0], b.f_82480_ - s[1], b.f_82481_ - s[2]};
        int[] c = {Mth.m_14107_(s[0]), Mth.m_14107_(s[1]), Mth.m_14107_(s[2])}, step = new int[3];
        int[] end = {Mth.m_14107_(b.f_82479_), Mth.m_14107_(b.f_82480_), Mth.m_14107_(b.f_82481_)};
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            delta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[i]);
            next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (step[i] > 0 ? c[i] + 1 - s[i] : s[i] - c[i]) * delta[i];
        }
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        while (true) {
            p.m_122178_(c[0], c[1], c[2]);
            BlockHitResult best = null;
            // Only block shapes are tested here; unlike the game's clip, fluids are never hit,
            // whatever fluid mode the context asks for.
            for (AABB box : ctx.m_45694_(m_8055_(p), this, p).m_83299_()) {
                AABB at = box.m_82386_(c[0], c[1], c[2]);
                // A start inside a shape always reports face UP here, where the game reports the
                // face opposite the ray's main direction.
                if (at.m_82390_(a)) return new BlockHitResult(a, Direction.UP, p.m_7949_(), true);
                Optional<Vec3> hit = at.m_82371_(a, b);
                if (hit.isPresent() && (best == null || a.m_82557_(hit.get()) < a.m_82557_(best.m_82450_()))) {
                    Vec3 h = hit.get();
                    Direction face = Math.abs(h.f_82479_ - at.f_82288_) < 1e-7 ? Direction.WEST : Math.abs(h.f_82479_ - at.f_82291_) < 1e-7 ? Direction.EAST
                        : Math.abs(h.f_82480_ - at.f_82289_) < 1e-7 ? Direction.DOWN : Math.abs(h.f_82480_ - at.f_82292_) < 1e-7 ? Direction.UP
                        : Math.abs(h.f_82481_ - at.f_82290_) < 1e-7 ? Direction.NORTH : Direction.SOUTH;
                    best = new BlockHitResult(h, face, p.m_7949_(), false);
                }
            }
            if (best != null) return best;
            if (c[0] == end[0] && c[1] == end[1] && c[2] == end[2]) break;
            int i = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[i] > 1) break;
            c[i] += step[i];
            next[i] += delta[i];
        }
        Direction dir = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? (d[0] > 0 ? Direction.EAST : Direction.WEST)
            : Math.abs(d[1]) >= Math.abs(d[2]) ? (d[1] > 0 ? Direction.UP : Direction.DOWN) : (d[2] > 0 ? Direction.SOUTH : Direction.NORTH);
        return BlockHitResult.m_82426_(b, dir.m_122424_(), BlockPos.m_274561_(b.f_82479_, b.f_82480_, b.f_82481_));
    }
}
