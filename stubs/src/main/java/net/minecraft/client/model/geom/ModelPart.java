// Stand-in for the game's net.minecraft.client.model.geom.ModelPart (plain, not the game).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A baked model part: boxes and named children, posed by its pivot (1/16 block), rotation and scale. */
public final class ModelPart {
    /** x, y, z (pivot), xRot, yRot, zRot. */
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    /** xScale, yScale, zScale. */
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
    /** visible (with its children). */
    public boolean f_104207_ = true;
    /** skipDraw: its own boxes are not drawn, its children are. */
    public boolean f_233556_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    /** setInitialPose. */
    public void m_233560_(PartPose pose) { initialPose = pose; }
    /** resetPose. */
    public void m_233569_() { m_171322_(initialPose); }
    /** loadPose. */
    public void m_171322_(PartPose p) {
        m_104227_(p.x(), p.y(), p.z());
        m_171327_(p.xRot(), p.yRot(), p.zRot());
        f_233553_ = f_233554_ = f_233555_ = 1;
    }
    /** copyFrom. */
    public void m_104315_(ModelPart o) {
        m_104227_(o.f_104200_, o.f_104201_, o.f_104202_);
        m_171327_(o.f_104203_, o.f_104204_, o.f_104205_);
        f_233553_ = o.f_233553_; f_233554_ = o.f_233554_; f_233555_ = o.f_233555_;
    }
    /** hasChild. */
    public boolean m_233562_(String name) { return children.containsKey(name); }
    /** getChild. */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }
    /** setPos. */
    public void m_104227_(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; }
    /** setRotation. */
    public void m_171327_(float x, float y, float z) { f_104203_ = x; f_104204_ = y; f_104205_ = z; }
    /** offsetPos, offsetRotation, offsetScale: add onto the current pose (what keyframe animations do). */
    public void m_252854_(Vector3f v) { f_104200_ += v.x; f_104201_ += v.y; f_104202_ += v.z; }
    public void m_253123_(Vector3f v) { f_104203_ += v.x; f_104204_ += v.y; f_104205_ += v.z; }
    public void m_252899_(Vector3f v) { f_233553_ += v.x; f_233554_ += v.y; f_233555_ += v.z; }
    /** getAllParts: this part and every descendant. */
    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); }

    /** render. */
    public void m_104301_(PoseStack pose, VertexConsumer out, int light, int overlay) { m_104306_(pose, out, light, overlay, 1, 1, 1, 1); }

    /** render: when visible, its boxes then its children, in its own pose. */
    public void m_104306_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        pose.m_85836_();
        m_104299_(pose);
        if (!f_233556_) for (Cube c : cubes) c.draw(pose.m_85850_(), out, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(pose, out, light, overlay, r, g, b, a);
        pose.m_85849_();
    }

    /** translateAndRotate: moves the pose to this part's pivot, rotation and scale. */
    public void m_104299_(PoseStack pose) {
        pose.m_252880_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1) pose.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    /** A box: six faces of four corners, with texture coordinates laid out the usual way from (texU, texV). */
    public static class Cube {
        private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        /** per face, per corner: x, y, z (blocks), u, v (0..1). */
        private final float[][][] corners = new float[6][4][5];

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float growX, float growY, float growZ, boolean mirror, float texW, float texH) {
            float[] xs = {x - growX, x + w + growX}, ys = {y - growY, y + h + growY}, zs = {z - growZ, z + d + growZ};
            float u = texU, v = texV;
            float[][] uv = {{u + d, v, u + d + w, v + d}, {u + d + w, v + d, u + d + w + w, v}, {u, v + d, u + d, v + d + h},
                    {u + d, v + d, u + d + w, v + d + h}, {u + d + w, v + d, u + d + w + d, v + d + h}, {u + d + w + d, v + d, u + d + w + d + w, v + d + h}};
            for (int f = 0; f < 6; f++) {
                float u0 = mirror ? uv[f][2] : uv[f][0], u1 = mirror ? uv[f][0] : uv[f][2];
                float[][] cornerUv = {{u1, uv[f][1]}, {u0, uv[f][1]}, {u0, uv[f][3]}, {u1, uv[f][3]}};
                for (int i = 0; i < 4; i++) {
                    int c = FACES[f][i];
                    corners[f][i] = new float[]{xs[c & 1] / 16, ys[c >> 1 & 1] / 16, zs[c >> 2 & 1] / 16, cornerUv[i][0] / texW, cornerUv[i][1] / texH};
                }
            }
        }

        void draw(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
            Matrix4f m = pose.m_252922_();
            Matrix3f n = pose.m_252943_();
            for (int f = 0; f < 6; f++) {
                for (float[] c : corners[f]) {
                    out.m_252986_(m, c[0], c[1], c[2]).m_85950_(r, g, b, a).m_7421_(c[3], c[4]).m_86008_(overlay).m_85969_(light)
                            .m_252939_(n, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]).m_5752_();
                }
            }
        }
    }
}
