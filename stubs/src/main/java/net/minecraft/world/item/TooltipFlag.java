// Stand-in for the game's net.minecraft.world.item.TooltipFlag (plain, not the game).
package net.minecraft.world.item;

/** Whether tooltips show their advanced lines. */
public interface TooltipFlag {
    /** isAdvanced. */
    boolean m_7050_();
}
