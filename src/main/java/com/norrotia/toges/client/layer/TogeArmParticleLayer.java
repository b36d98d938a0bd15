/*
 * A render layer bound to TogeModel whose per-frame method has an empty body, so attaching it
 * draws nothing; it holds only the parent given to its constructor.
 */
package com.norrotia.toges.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.model.TogeModel;
import com.norrotia.toges.entity.toge.TogeEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class TogeArmParticleLayer extends RenderLayer<TogeEntity, TogeModel<TogeEntity>> {


    public TogeArmParticleLayer(RenderLayerParent<TogeEntity, TogeModel<TogeEntity>> renderParent) {
        super(renderParent);
    }

    /**
     * Every argument is ignored, and the call returns at once for any TogeEntity.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, TogeEntity toge, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
