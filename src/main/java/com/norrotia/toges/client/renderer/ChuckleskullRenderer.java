package com.norrotia.toges.client.renderer;

import com.norrotia.toges.client.model.ChuckleskullModel;
import com.norrotia.toges.entity.ChuckleskullEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChuckleskullRenderer extends HumanoidMobRenderer<ChuckleskullEntity, ChuckleskullModel<ChuckleskullEntity>> {
    private static final ResourceLocation CHUCKLESKULL_LOCATION = new ResourceLocation("toges", "textures/entity/chuckleskull.png");

    public ChuckleskullRenderer(EntityRendererProvider.Context pContext) {
        // Uses the model's own layer and the two vanilla armor layers, so the other constructor is
        // only needed to substitute different baked layers.
        this(pContext, ChuckleskullModel.LAYER_LOCATION, ModelLayers.f_171164_, ModelLayers.f_171165_);
    }

    public ChuckleskullRenderer(EntityRendererProvider.Context pContext, ModelLayerLocation pBodyLayer, ModelLayerLocation pInnerArmorLayer, ModelLayerLocation pOuterArmorLayer) {
        // Only the body model reads pBodyLayer. The 0.5F is the shadow radius handed through
        // HumanoidMobRenderer.
        super(pContext, new ChuckleskullModel<>(pContext.m_174023_(pBodyLayer)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(pInnerArmorLayer)), new HumanoidArmorModel(pContext.m_174023_(pOuterArmorLayer)), pContext.m_266367_()));
    }

    public ResourceLocation m_5478_(ChuckleskullEntity pEntity) {
        return CHUCKLESKULL_LOCATION;
    }

    protected boolean m_5936_(ChuckleskullEntity pEntity) {
        // Unlike the renderers that OR in the parent's result, this returns m_142548_() alone.
        return pEntity.m_142548_();
    }
}
