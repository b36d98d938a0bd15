// Stand-in for the game's net.minecraft.world.level.block.entity.SkullBlockEntity (plain, not the game).
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** The block entity of a head. */
public class SkullBlockEntity extends BlockEntity {
    /** The game's own skull type, for heads whose block entity does not name another. */
    private static final BlockEntityType<SkullBlockEntity> TYPE = new BlockEntityType<>(SkullBlockEntity::new, Set.of(), null);

    public SkullBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
}
