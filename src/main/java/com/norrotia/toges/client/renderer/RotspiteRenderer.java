package com.norrotia.toges.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.model.BabyRotspiteModel;
import com.norrotia.toges.client.model.RotspiteModel;
import com.norrotia.toges.entity.RotspiteEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RotspiteRenderer extends HumanoidMobRenderer<RotspiteEntity, RotspiteModel<RotspiteEntity>> {
    private static final ResourceLocation ROTSPITE_LOCATION = new ResourceLocation("toges", "textures/entity/rotspite.png");
    private static final ResourceLocation ROTSPITE_BABY_LOCATION = new ResourceLocation("toges", "textures/entity/rotspite_baby.png");
    private final RotspiteModel<RotspiteEntity> base;
    private final BabyRotspiteModel<RotspiteEntity> baby;
    public RotspiteRenderer(EntityRendererProvider.Context pContext) {
        // The model given to the parent is a separate instance from base; it is the active model
        // only until the first render call overwrites it.
        super(pContext, new RotspiteModel<>(pContext.m_174023_(RotspiteModel.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(pContext.m_174023_(ModelLayers.f_171165_)), pContext.m_266367_()));
        base = new RotspiteModel<>(pContext.m_174023_(RotspiteModel.LAYER_LOCATION));
        baby = new BabyRotspiteModel<>(pContext.m_174023_(BabyRotspiteModel.LAYER_LOCATION));
    }

    public void m_7392_(RotspiteEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // 按是否幼年切换模型
        f_115290_ = pEntity.m_6162_() ? baby : base;
        // The inherited model field has just been reassigned from m_6162_(). Because this happens
        // on every call, the model left by the previously drawn entity is never reused by mistake.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(RotspiteEntity entity, PoseStack stack, float alpha) {
        float scale = 2F;
        if (entity.m_6162_()){
            // Scales all three axes by 2 only when m_6162_() is true, and does so before the
            // parent's own adjustment runs. Adults keep the parent's scale.
            stack.m_85841_(scale, scale, scale);
        }
        super.m_7546_(entity, stack, alpha);
    }

    @Override
    public ResourceLocation m_5478_(RotspiteEntity pEntity) {
        return pEntity.m_6162_() ? ROTSPITE_BABY_LOCATION : ROTSPITE_LOCATION;
    }

    @Override
    protected boolean m_5936_(RotspiteEntity pEntity) {
        // True if either the parent's check or m_34329_() holds.
        return super.m_5936_(pEntity) || pEntity.m_34329_();
    }
}
