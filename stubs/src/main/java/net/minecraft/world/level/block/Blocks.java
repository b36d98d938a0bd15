// Stand-in for the game's net.minecraft.world.level.block.Blocks (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    /** air */
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    /** water (fluids are not modelled: a block without collision) */
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F));
    /** lava (fluids are not modelled: a block without collision) */
    public static final Block f_49991_ = new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F));
    /** stone */
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F));
    /** the frame block of TogesPortalShape */
    public static final Block f_220864_ = new Block(Properties.m_284310_().m_60913_(55.0F, 1200.0F));
    /** shown by the Chuckle Vanguard's breaking shield */
    public static final Block f_50004_ = new Block(Properties.m_284310_().m_60978_(2.0F));
    /** note block, piston, piston head, redstone block (powers a piston beside it), powder snow */
    public static final Block f_50065_ = new NoteBlock(Properties.m_284310_().m_60978_(0.8F));
    public static final Block f_50039_ = new PistonBaseBlock(Properties.m_284310_().m_60978_(1.5F).m_278166_(PushReaction.BLOCK));
    /**
     * A plain Block here, where the game uses PistonHeadBlock.
     */
    public static final Block f_50040_ = new Block(Properties.m_284310_().m_60978_(1.5F).m_278166_(PushReaction.BLOCK));
    /**
     * A plain Block here, where the game uses PoweredBlock.
     */
    public static final Block f_50330_ = new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F));
    public static final Block f_152499_ = new PowderSnowBlock(Properties.m_284310_().m_60978_(0.25F));
    /** the block the mod's entity types are immune to */
    public static final Block f_50070_ = new Block(Properties.m_284310_().m_60910_());
}
