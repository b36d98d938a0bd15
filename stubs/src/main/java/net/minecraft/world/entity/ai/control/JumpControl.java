// Stand-in for the game's net.minecraft.world.entity.ai.control.JumpControl (plain, not the game).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** A jump asked for this tick. */
public class JumpControl {
    private final Mob mob;
    protected boolean f_24897_;

    public JumpControl(Mob mob) { this.mob = mob; }

    public void m_24901_() { f_24897_ = true; }
    public void m_8124_() { mob.m_6862_(f_24897_); f_24897_ = false; }
}
