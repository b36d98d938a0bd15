// Stand-in for the game's net.minecraft.world.phys.shapes.Shapes (plain, not the game).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }
    /**
     * Zero-sized boxes stay non-empty here; the game gives empty.
     */
    public static VoxelShape m_83064_(AABB box) { return new VoxelShape(List.of(box)); }
}
