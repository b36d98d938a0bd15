// Stand-in for the game's net.minecraft.world.level.block.AbstractSkullBlock (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A mob head block of some skull type; worn on the head. */
public abstract class AbstractSkullBlock extends Block implements EntityBlock, Equipable {
    /** type: which head (it only changes how the head looks). */
    private final SkullBlock.Type type;

    public AbstractSkullBlock(SkullBlock.Type type, Properties properties) { super(properties); this.type = type; }

    /** getType. */
    public SkullBlock.Type m_48754_() { return type; }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SkullBlockEntity(pos, state); }
    public EquipmentSlot m_40402_() { return EquipmentSlot.HEAD; }
}
