// Stand-in for the game's com.mojang.blaze3d.vertex.VertexConsumer (plain, not the game).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Takes vertices one element at a time; endVertex closes each. */
public interface VertexConsumer {
    /** vertex. */
    VertexConsumer m_5483_(double x, double y, double z);
    /** color. */
    VertexConsumer m_6122_(int r, int g, int b, int a);
    /** uv. */
    VertexConsumer m_7421_(float u, float v);
    /** overlayCoords (packed). */
    VertexConsumer m_86008_(int overlay);
    /** uv2: packed light. */
    VertexConsumer m_85969_(int light);
    /** normal. */
    VertexConsumer m_5601_(float x, float y, float z);
    /** endVertex. */
    void m_5752_();

    /** color from 0..1 floats. */
    default VertexConsumer m_85950_(float r, float g, float b, float a) { return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255)); }
    /** vertex through a pose matrix. */
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        Vector4f v = m.transform(new Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }
    /** normal through a normal matrix. */
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) {
        Vector3f n = m.transform(new Vector3f(x, y, z)).normalize();
        return m_5601_(n.x, n.y, n.z);
    }
}
