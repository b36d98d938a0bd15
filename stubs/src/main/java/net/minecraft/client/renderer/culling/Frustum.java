// Stand-in for the game's net.minecraft.client.renderer.culling.Frustum (plain, not the game).
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

/** The camera's view volume: whether a box (in the world) can be seen from the camera position. */
public class Frustum {
    private final FrustumIntersection planes;
    /**
     * Always 0 here; the game sets these in prepare.
     */
    private double camX, camY, camZ;

    public Frustum(Matrix4f view, Matrix4f projection) { planes = new FrustumIntersection(new Matrix4f(projection).mul(view)); }


    /** isVisible. */
    public boolean m_113029_(AABB b) {
        return planes.testAab((float) (b.f_82288_ - camX), (float) (b.f_82289_ - camY), (float) (b.f_82290_ - camZ),
                (float) (b.f_82291_ - camX), (float) (b.f_82292_ - camY), (float) (b.f_82293_ - camZ));
    }
}
