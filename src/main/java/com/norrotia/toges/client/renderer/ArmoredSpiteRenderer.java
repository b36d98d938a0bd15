package com.norrotia.toges.client.renderer;

import com.norrotia.toges.client.model.ArmoredSpiteModel;
import com.norrotia.toges.entity.ArmoredSpiteEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ArmoredSpiteRenderer extends HumanoidMobRenderer<ArmoredSpiteEntity, ArmoredSpiteModel<ArmoredSpiteEntity>> {
    private static final ResourceLocation ARMORED_SPITE_LOCATION = new ResourceLocation("toges", "textures/entity/armored_spite.png");
    public ArmoredSpiteRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new ArmoredSpiteModel<>(pContext.m_174023_(ArmoredSpiteModel.LAYER_LOCATION)), 0.5F);
        // The inner and outer armor models are baked from the two vanilla ModelLayers entries. The
        // layer is registered after the parent constructor has set up the base model it draws
        // against.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
    }

    public ResourceLocation m_5478_(ArmoredSpiteEntity pEntity) {
        return ARMORED_SPITE_LOCATION;
    }

    protected boolean m_5936_(ArmoredSpiteEntity pEntity) {
        // True when the parent's check already holds or when the entity's own m_34329_() is true;
        // either one alone is enough.
        return super.m_5936_(pEntity) || pEntity.m_34329_();
    }
}
