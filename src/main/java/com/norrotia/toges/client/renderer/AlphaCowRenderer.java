/*
 * Client-only renderer that draws Cow entities with an AlphaCowModel baked from
 * AlphaCowModel.LAYER_LOCATION, and picks between an adult and a baby texture under the toges
 * namespace for each entity.
 */
package com.norrotia.toges.client.renderer;

import com.norrotia.toges.client.model.AlphaCowModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AlphaCowRenderer extends MobRenderer<Cow, AlphaCowModel<Cow>> {
    private static final ResourceLocation ALPHA_COW_LOCATION = new ResourceLocation("toges", "textures/entity/alpha_cow.png");
    private static final ResourceLocation BABY_LOCATION = new ResourceLocation("toges", "textures/entity/alpha_cow_baby.png");

    public AlphaCowRenderer(EntityRendererProvider.Context pContext) {
        // One model instance is built here and used for every Cow this renderer draws; 0.7F goes
        // to the MobRenderer constructor as the shadow radius.
        super(pContext, new AlphaCowModel<>(pContext.m_174023_(AlphaCowModel.LAYER_LOCATION)), 0.7F);
    }

    /**
     * Picks BABY_LOCATION whenever m_6162_() is true and ALPHA_COW_LOCATION otherwise.
     */
    public ResourceLocation m_5478_(Cow pEntity) {
        return pEntity.m_6162_() ? BABY_LOCATION : ALPHA_COW_LOCATION;
    }
}
