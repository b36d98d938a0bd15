package com.norrotia.toges.client.renderer;

import com.norrotia.toges.client.layer.ChadWolfHeldItemLayer;
import com.norrotia.toges.client.model.ChadWolfModel;
import com.norrotia.toges.entity.ChadWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChadWolfRenderer extends MobRenderer<ChadWolfEntity, ChadWolfModel<ChadWolfEntity>> {
    private static final ResourceLocation WOLF_LOCATION = new ResourceLocation("toges", "textures/entity/chad_wolf.png");

    public ChadWolfRenderer(EntityRendererProvider.Context pContext) {
        // 0.5 is the shadow radius.
        super(pContext, new ChadWolfModel<>(pContext.m_174023_(ChadWolfModel.LAYER_LOCATION)), 0.5F);
        // Draws what the wolf holds at its mouth.
        this.m_115326_(new ChadWolfHeldItemLayer(this, pContext.m_234598_()));
    }

    /**
     * The model reads this value as the tail's pitch, so it hands on the wolf's tail angle.
     */
    @Override
    protected float m_6930_(ChadWolfEntity pEntity, float pPartialTicks) {
        return pEntity.m_30427_();
    }

    /**
     * Every wolf uses this one texture, whatever its state.
     */
    public ResourceLocation m_5478_(ChadWolfEntity pEntity) {
        return WOLF_LOCATION;
    }
}
