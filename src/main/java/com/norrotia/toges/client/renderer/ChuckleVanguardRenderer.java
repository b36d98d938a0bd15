package com.norrotia.toges.client.renderer;

import com.norrotia.toges.client.layer.ShieldLayer;
import com.norrotia.toges.client.model.ChuckleVanguardModel;
import com.norrotia.toges.entity.ChuckleVanguardEntity;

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
public class ChuckleVanguardRenderer extends HumanoidMobRenderer<ChuckleVanguardEntity, ChuckleVanguardModel<ChuckleVanguardEntity>> {
    private static final ResourceLocation CHUCKLE_VANGUARD_LOCATION = new ResourceLocation("toges", "textures/entity/chuckle_vanguard.png");
    private static final ResourceLocation SHIELD_LOCATION = new ResourceLocation("toges", "textures/entity/chuckle_vanguard_shield.png");

    public ChuckleVanguardRenderer(EntityRendererProvider.Context pContext) {
        // Defaults to the model's own layer and the two vanilla armor layers; callers wanting
        // other baked layers use the next constructor.
        this(pContext, ChuckleVanguardModel.LAYER_LOCATION, ModelLayers.f_171164_, ModelLayers.f_171165_);
    }

    public ChuckleVanguardRenderer(EntityRendererProvider.Context pContext, ModelLayerLocation pBodyLayer, ModelLayerLocation pInnerArmorLayer, ModelLayerLocation pOuterArmorLayer) {
        super(pContext, new ChuckleVanguardModel<>(pContext.m_174023_(pBodyLayer)), 0.5F);
        // The shield layer gets a separate model instance baked from
        // ChuckleVanguardModel.LAYER_LOCATION even when pBodyLayer differs, so it never shares
        // posing state with the body model. It is added before the armor layer, and layers are
        // drawn in the order they were added.
        this.m_115326_(new ShieldLayer<>(this, new ChuckleVanguardModel<>(pContext.m_174023_(ChuckleVanguardModel.LAYER_LOCATION)), SHIELD_LOCATION));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(pInnerArmorLayer)), new HumanoidArmorModel(pContext.m_174023_(pOuterArmorLayer)), pContext.m_266367_()));
    }

    public ResourceLocation m_5478_(ChuckleVanguardEntity pEntity) {
        return CHUCKLE_VANGUARD_LOCATION;
    }

    protected boolean m_5936_(ChuckleVanguardEntity pEntity) {
        // Replaces the parent's check outright: only the entity's m_142548_() decides.
        return pEntity.m_142548_();
    }
}
