// Stand-in for the game's net.minecraft.client.model.SkullModelBase (plain, not the game).
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;

/** A head model drawn by the skull renderer. */
public abstract class SkullModelBase extends Model {
    public SkullModelBase() { super(RenderType::m_110473_); }

    /** setupAnim: mouth opening, yaw and pitch (degrees). */
    public abstract void m_6251_(float mouthAnimation, float yRot, float xRot);
}
