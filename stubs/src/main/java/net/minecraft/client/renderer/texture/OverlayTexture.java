// Stand-in for the game's net.minecraft.client.renderer.texture.OverlayTexture (plain, not the game).
package net.minecraft.client.renderer.texture;

/** The hurt/white overlay, addressed by packed (u, v): u the white amount 0..15, v 3 when hurt else 10. */
public class OverlayTexture {
    /** NO_OVERLAY. */
    public static final int f_118083_ = m_118090_(0, 10);

    /** pack. */
    public static int m_118090_(int u, int v) { return u | v << 16; }
}
