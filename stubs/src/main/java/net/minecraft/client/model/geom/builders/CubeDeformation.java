// Stand-in for the game's net.minecraft.client.model.geom.builders.CubeDeformation (plain, not the game).
package net.minecraft.client.model.geom.builders;

/** How far a box grows out on each side beyond its size (1/16 block). */
public class CubeDeformation {
    /** NONE. */
    public static final CubeDeformation f_171458_ = new CubeDeformation(0);
    final float growX, growY, growZ;

    public CubeDeformation(float x, float y, float z) { growX = x; growY = y; growZ = z; }
    public CubeDeformation(float grow) { this(grow, grow, grow); }

    /** extend. */
    public CubeDeformation m_171469_(float more) { return new CubeDeformation(growX + more, growY + more, growZ + more); }
}
