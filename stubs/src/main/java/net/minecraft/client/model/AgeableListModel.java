// Stand-in for the game's net.minecraft.client.model.AgeableListModel (plain, not the game).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A model of head parts and body parts; young, the head is moved (and maybe scaled) and the body shrunk and moved down. */
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    private final boolean scaleHead;
    private final float babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset;

    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        super(renderType);
        this.scaleHead = scaleHead;
        this.babyYHeadOffset = babyYHeadOffset;
        this.babyZHeadOffset = babyZHeadOffset;
        this.babyHeadScale = babyHeadScale;
        this.babyBodyScale = babyBodyScale;
        this.bodyYOffset = bodyYOffset;
    }
    protected AgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        this(RenderType::m_110458_, scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset);
    }
    protected AgeableListModel() { this(false, 5, 2, 2, 2, 24); }

    /** headParts, bodyParts. */
    protected abstract Iterable<ModelPart> m_5607_();
    protected abstract Iterable<ModelPart> m_5608_();

    public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!f_102610_) {
            m_5607_().forEach(p -> p.m_104306_(pose, out, light, overlay, r, g, b, a));
            m_5608_().forEach(p -> p.m_104306_(pose, out, light, overlay, r, g, b, a));
            return;
        }
        pose.m_85836_();
        if (scaleHead) pose.m_85841_(1.5F / babyHeadScale, 1.5F / babyHeadScale, 1.5F / babyHeadScale);
        pose.m_252880_(0, babyYHeadOffset / 16, babyZHeadOffset / 16);
        m_5607_().forEach(p -> p.m_104306_(pose, out, light, overlay, r, g, b, a));
        pose.m_85849_();
        pose.m_85836_();
        pose.m_85841_(1 / babyBodyScale, 1 / babyBodyScale, 1 / babyBodyScale);
        pose.m_252880_(0, bodyYOffset / 16, 0);
        m_5608_().forEach(p -> p.m_104306_(pose, out, light, overlay, r, g, b, a));
        pose.m_85849_();
    }
}
