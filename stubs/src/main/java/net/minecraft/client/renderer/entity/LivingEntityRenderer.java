// Stand-in for the game's net.minecraft.client.renderer.entity.LivingEntityRenderer (plain, not the game).
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;

/** Poses its model from the entity (body and head turn, limb swing, age), draws it with the entity's texture, then each layer. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** model. */
    protected M f_115290_;
    /** layers. */
    protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    /** addLayer. */
    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    public M m_7200_() { return f_115290_; }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        pose.m_85836_();
        f_115290_.f_102608_ = entity.f_20911_ ? (entity.f_20913_ + partialTick) / 6 : 0;
        f_115290_.f_102609_ = entity.m_20159_();
        f_115290_.f_102610_ = entity.m_6162_();
        float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = Mth.m_14177_(headRot - bodyRot);
        float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        float age = m_6930_(entity, partialTick);
        m_7523_(entity, pose, age, bodyRot, partialTick);
        pose.m_85841_(-1, -1, 1);
        m_7546_(entity, pose, partialTick);
        pose.m_252880_(0, -1.501F, 0);
        // The game lerps these by partialTick and zeros them for dead entities or seated riders.
        float limbSwing = entity.f_267362_.m_267756_() * (entity.m_6162_() ? 3 : 1);
        float limbSwingAmount = Math.min(entity.f_267362_.m_267731_(), 1);
        f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, age, netHeadYaw, headPitch);
        // Always false here; the game sets it for an invisible entity the player can still see.
        RenderType type = m_7225_(entity, m_5933_(entity), false, Minecraft.m_91087_().m_91314_(entity));
        if (type != null) {
            f_115290_.m_7695_(pose, buffer.m_6299_(type), packedLight, m_115338_(entity, 0), 1, 1, 1, 1);
        }
        // The game skips the layers for a spectator.
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, age, netHeadYaw, headPitch);
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffer, packedLight);
    }

    /** getRenderType: the model's own type when the body shows, translucent when asked, an outline for a glowing invisible one, else none. */
    @Nullable
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = m_5478_(entity);
        if (translucent) return RenderType.m_110473_(texture);
        if (bodyVisible) return f_115290_.m_103119_(texture);
        return glowing ? RenderType.m_110491_(texture) : null;
    }

    /** isBodyVisible. */
    protected boolean m_5933_(T entity) { return !entity.m_20145_(); }

    /** getOverlayCoords: white by the given amount, red while hurt or dying. */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.m_118090_((int) (whiteOverlayProgress * 15), entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
    }

    /** isShaking. */
    protected boolean m_5936_(T entity) { return entity.m_146890_(); }

    /** setupRotations: turns to the body's yaw (shaking if it shakes), and tips over while dying by the flip angle. */
    protected void m_7523_(T entity, PoseStack pose, float ageInTicks, float bodyRot, float partialTick) {
        if (m_5936_(entity)) bodyRot += (float) (Math.cos(entity.f_19797_ * 3.25) * Math.PI * 0.4);
        // The game also handles sleeping, spin attacks and upside-down names.
        pose.m_252781_(new Quaternionf().rotationY((180 - bodyRot) * (float) (Math.PI / 180)));
        if (entity.f_20919_ > 0) {
            float f = Math.min(Mth.m_14116_((entity.f_20919_ + partialTick - 1) / 20 * 1.6F), 1);
            pose.m_252781_(new Quaternionf().rotationZ(f * m_6441_(entity) * (float) (Math.PI / 180)));
        }
    }

    /** getBob: the age the model is posed with. */
    protected float m_6930_(T entity, float partialTick) { return entity.f_19797_ + partialTick; }

    /** getFlipDegrees. */
    protected float m_6441_(T entity) { return 90; }

    /** scale: nothing by default. */
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {}
}
