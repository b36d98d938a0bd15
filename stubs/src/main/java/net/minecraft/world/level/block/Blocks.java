// Stand-in for the game's net.minecraft.world.level.block.Blocks (plain, not the game).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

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
    /** the block the mod's entity types are immune to */
    public static final Block f_50070_ = new Block(Properties.m_284310_().m_60910_());
}
