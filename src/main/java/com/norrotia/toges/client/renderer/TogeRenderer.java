/*
 * Draws the base toge mob through MobRenderer with a TogeModel and three added layers:
 * TogeArmParticleLayer, then HumanoidArmorLayer, then ItemInHandLayer. Its m_7392_ override calls
 * the parent three extra times, each under a random shift, before a final unshifted call. That
 * makes four passes per call, and every pass includes the layers. m_6441_ returns 0.0F, m_6086_
 * returns 15 and m_5478_ returns LOCATION, with no per-entity variation in any of them.
 */
package com.norrotia.toges.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.layer.TogeArmParticleLayer;
import com.norrotia.toges.client.model.TogeModel;
import com.norrotia.toges.entity.toge.TogeEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TogeRenderer extends MobRenderer<TogeEntity, TogeModel<TogeEntity>> {
  private static final ResourceLocation LOCATION = new ResourceLocation("toges", "textures/entity/toge.png");
  private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("toges", "textures/entity/toge_glow.png");

    public TogeRenderer(EntityRendererProvider.Context context) {
        super(context, new TogeModel<>(context.m_174023_(TogeModel.LAYER_LOCATION)), 0.35F);
		this.m_115326_(new TogeArmParticleLayer(this));
        // The two HumanoidArmorModel instances come from different ModelLayers parts. The
        // context's m_266367_() value is passed along with them.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // Built from the context's m_234598_() value.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));

    }

    @Override
    protected float m_6441_(TogeEntity entity) {
        // Constant 0.0F for every entity.
        return 0.0F;
    }
    
    @Override
    public void m_7392_(TogeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
		// Fixed at 3, so it sets both the number of extra copies and the size of their offset.
		int spellLevel = 3;
		// Extra copies, each slightly offset at random, drawn around the main model
    	for (int i = 0; i < spellLevel; i++) {
	    	poseStack.m_85836_();
			// Each axis offset is 0.045 * (draw - 0.5), where each draw comes from
			// entity.m_217043_(). For example, a draw of 0.7 gives 0.009. Nine draws are consumed
			// per call.
			poseStack.m_252880_(spellLevel * .015f *(entity.m_217043_().m_188501_() - 0.5f), spellLevel * .015f *(entity.m_217043_().m_188501_() - 0.5f), spellLevel * .015f * (entity.m_217043_().m_188501_() - 0.5f));

        	super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
        	// Closes this pass's m_85836_ call, so the two calls stay paired on every pass.
        	poseStack.m_85849_();
    	}
		// Drawn after the copies with no translation of its own.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);//Main.
    }
    
	@Override
	protected int m_6086_(TogeEntity livingEntity, BlockPos blockPos) {
		// Same value for every entity and position, since blockPos is never read.
		return 15;
	}
	
    @Override
    public ResourceLocation m_5478_(TogeEntity livingEntity) {
        return LOCATION;
    }

}
