// Stand-in for the game's net.minecraft.client.renderer.entity.RenderLayerParent (plain, not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** The renderer a layer belongs to: its model and texture. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** getModel. */
    M m_7200_();
    /** getTextureLocation. */
    ResourceLocation m_5478_(T entity);
}
