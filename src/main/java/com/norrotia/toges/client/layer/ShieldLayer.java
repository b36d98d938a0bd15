/*
 * A render layer for ChuckleVanguardEntity that draws a second model with its own texture whenever
 * entity.isShield() is true. On each frame it first skips entities that fail the m_20145_/m_91314_
 * test. It then hands the layer model to the parent model's m_102624_ and runs the layer model's
 * m_6839_ and m_6973_ with the same inputs the layer receives before drawing.
 */
package com.norrotia.toges.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norrotia.toges.entity.ChuckleVanguardEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class ShieldLayer<T extends ChuckleVanguardEntity , M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Declared as EntityModel<T>, but it is filled from the constructor's M argument.
     */
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public ShieldLayer(RenderLayerParent<T, M> renderParent, M model, ResourceLocation texture) {
        super(renderParent);
        this.model = model;
        this.textureLocation = texture;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft mc = Minecraft.m_91087_();
        // flag is true only when both m_91314_ and m_20145_ hold. The return therefore fires only
        // for m_20145_ true with m_91314_ false; with m_20145_ false, drawing continues either
        // way.
        boolean flag = mc.m_91314_(entity) && (entity.m_20145_());
        if (entity.m_20145_() && !flag) return;

        if (entity.isShield()) {
            this.m_117386_().m_102624_(model);
            model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110452_(this.textureLocation));
            // The colour is fixed at 1, 1, 1, 1, and the overlay value comes from
            // LivingEntityRenderer.m_115338_ with 0.0F.
            model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
