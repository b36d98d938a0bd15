package com.norrotia.toges.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.model.SigmaPigModel;
import com.norrotia.toges.entity.SigmaPigEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SigmaPigRenderer extends MobRenderer<SigmaPigEntity, SigmaPigModel<SigmaPigEntity>> {
    private static final ResourceLocation SIGMA_PIG_LOCATION = new ResourceLocation("toges", "textures/entity/sigma_pig.png");

    public SigmaPigRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new SigmaPigModel<>(pContext.m_174023_(SigmaPigModel.LAYER_LOCATION)), 0.7F);
        // The saddle layer gets a second SigmaPigModel from the same baked layer, so its posing is
        // independent of the body model.
        this.m_115326_(new SaddleLayer(this, new SigmaPigModel<>(pContext.m_174023_(SigmaPigModel.LAYER_LOCATION)), new ResourceLocation("toges", "textures/entity/sigma_pig_saddle.png")));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
        this.m_115326_(new ItemInHandLayer(this, pContext.m_234598_()));
    }

    @Override
    public void m_7392_(SigmaPigEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // spellLevel sets both the copy count and the jitter size. Each axis is offset by 3 *
        // 0.015 = 0.045 times (random value minus 0.5), so a random value of 0.9 shifts that axis
        // by 0.018.
        int spellLevel = 3;
        if (pEntity.isTogeGlow()){
            for (int i = 0; i < spellLevel; i++){
                // Pushing and popping around each copy keeps its random offset from carrying into
                // the next copy or into the final draw.
                pPoseStack.m_85836_();

                pPoseStack.m_252880_(spellLevel * 0.015f * (pEntity.m_217043_().m_188501_() - 0.5f), spellLevel * 0.015f * (pEntity.m_217043_().m_188501_() - 0.5f),spellLevel * 0.015f * (pEntity.m_217043_().m_188501_() - 0.5f));
                super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
                pPoseStack.m_85849_();
            }
        }
        // Runs whether or not the entity glows, so a glowing entity is drawn four times in all.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }


    public ResourceLocation m_5478_(SigmaPigEntity pEntity) {
        return SIGMA_PIG_LOCATION;
    }
}
