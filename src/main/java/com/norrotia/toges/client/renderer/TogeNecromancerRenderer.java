/*
 * Draws the necromancer mob through MobRenderer, with a TogeNecromancerModel and an added
 * HumanoidArmorLayer. Its m_7392_ override calls the parent four times per call. The first three
 * calls each run under a small random shift, and the last has no shift of its own. The other
 * overrides return fixed values: 0.0F from m_6441_, 15 from m_6086_ and LOCATION as the texture.
 */
package com.norrotia.toges.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.model.TogeNecromancerModel;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TogeNecromancerRenderer extends MobRenderer<TogeNecromancerEntity, TogeNecromancerModel<TogeNecromancerEntity>> {

	  private static final ResourceLocation LOCATION = new ResourceLocation("toges", "textures/entity/toge_necromancer.png");
	  private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("toges", "textures/entity/toge_necromancer_glow.png");

	    
	    public TogeNecromancerRenderer(EntityRendererProvider.Context context) {
	        super(context, new TogeNecromancerModel<>(context.m_174023_(TogeNecromancerModel.LAYER_LOCATION)), 0.35F);
	        // The armor layer gets two HumanoidArmorModel instances baked from different
	        // ModelLayers parts, plus the context's m_266367_() value.
	        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

	    }

	    @Override
	    protected float m_6441_(TogeNecromancerEntity entity) {
	        // Constant 0.0F for every entity.
	        return 0.0F;
	    }
	    
	    @Override
	    public void m_7392_(TogeNecromancerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
			// Fixed at 3, so it sets both the number of extra copies and the size of their offset.
			int spellLevel = 3;
			// Extra copies, each slightly offset at random, drawn around the main model
	    	for (int i = 0; i < spellLevel; i++) {
		    	poseStack.m_85836_();
				// Each axis takes a fresh value from the entity's m_217043_() source, subtracts
				// 0.5 and scales by 3 * 0.015 = 0.045. A draw of 0.9 gives 0.018 and a draw of 0.1
				// gives -0.018. Three draws per copy makes nine per call.
				poseStack.m_252880_(spellLevel * .015f *(entity.m_217043_().m_188501_() - 0.5f), spellLevel * .015f *(entity.m_217043_().m_188501_() - 0.5f), spellLevel * .015f * (entity.m_217043_().m_188501_() - 0.5f));

	        	super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
	        	// Closes the m_85836_ call made at the top of this pass, so the two calls stay
	        	// paired on every pass.
	        	poseStack.m_85849_();
	    	}
    		// Comes after the loop and applies no translation of its own.
    		super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);//Main.
	    }
	    
		@Override
		protected int m_6086_(TogeNecromancerEntity livingEntity, BlockPos blockPos) {
			// Same value for every entity and position, since blockPos is never read.
			return 15;
		}
		
	    @Override
	    public ResourceLocation m_5478_(TogeNecromancerEntity livingEntity) {
	        return LOCATION;
	    }

}
