// Stand-in for the game's net.minecraft.client.model.SkullModel (plain, not the game).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;

/** A head: the root's "head" part, turned by yaw and pitch. */
public class SkullModel extends SkullModelBase {
    private final ModelPart root;
    protected final ModelPart f_103811_;

    public SkullModel(ModelPart root) {
        this.root = root;
        f_103811_ = root.m_171324_("head");
    }

    public void m_6251_(float mouthAnimation, float yRot, float xRot) {
        f_103811_.f_104204_ = yRot * (float) Math.PI / 180;
        f_103811_.f_104203_ = xRot * (float) Math.PI / 180;
    }

    public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(pose, out, light, overlay, r, g, b, a);
    }
}
