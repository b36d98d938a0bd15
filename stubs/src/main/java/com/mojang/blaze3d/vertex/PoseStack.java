// Stand-in for the game's com.mojang.blaze3d.vertex.PoseStack (plain, not the game).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of poses (position matrix and normal matrix); draws read the top one. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    /** translate. */
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { m_85850_().pose.translate(x, y, z); }
    /** scale: the normal matrix takes the inverse scale (normals are renormalised when drawn). */
    public void m_85841_(float x, float y, float z) {
        Pose p = m_85850_();
        p.pose.scale(x, y, z);
        // A zero factor leaves infinities here; the game skips the normal matrix for equal
        // positive factors.
        p.normal.scale(1 / x, 1 / y, 1 / z);
    }
    /** mulPose. */
    public void m_252781_(Quaternionf q) {
        Pose p = m_85850_();
        p.pose.rotate(q);
        p.normal.rotate(q);
    }
    /** pushPose. */
    public void m_85836_() { Pose p = m_85850_(); poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    /** popPose. */
    public void m_85849_() { poses.removeLast(); }
    /** last. */
    public Pose m_85850_() { return poses.getLast(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        /** pose. */
        public Matrix4f m_252922_() { return pose; }
        /** normal. */
        public Matrix3f m_252943_() { return normal; }
    }
}
