// Stand-in for the game's net.minecraft.client.model.QuadrupedModel (plain, not the game).
package net.minecraft.client.model;

import com.google.common.collect.ImmutableList;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/** A head, a body and four legs (found by name); the head follows the look and the legs trot. */
public abstract class QuadrupedModel<T extends Entity> extends AgeableListModel<T> {
    /** head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg. */
    protected final ModelPart f_103492_, f_103493_, f_170852_, f_170853_, f_170854_, f_170855_;

    protected QuadrupedModel(ModelPart root, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, int bodyYOffset) {
        super(scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset);
        f_103492_ = root.m_171324_("head");
        f_103493_ = root.m_171324_("body");
        f_170852_ = root.m_171324_("right_hind_leg");
        f_170853_ = root.m_171324_("left_hind_leg");
        f_170854_ = root.m_171324_("right_front_leg");
        f_170855_ = root.m_171324_("left_front_leg");
    }

    protected Iterable<ModelPart> m_5607_() { return ImmutableList.of(f_103492_); }
    protected Iterable<ModelPart> m_5608_() { return ImmutableList.of(f_103493_, f_170852_, f_170853_, f_170854_, f_170855_); }

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float deg = (float) Math.PI / 180, a = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount, b = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        f_103492_.f_104203_ = headPitch * deg;
        f_103492_.f_104204_ = netHeadYaw * deg;
        f_170852_.f_104203_ = a;
        f_170853_.f_104203_ = b;
        f_170854_.f_104203_ = b;
        f_170855_.f_104203_ = a;
    }
}
