// Stand-in for the game's net.minecraft.client.renderer.entity.HumanoidMobRenderer (plain, not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

/** A mob renderer for humanoid models; draws the items in its hands. */
public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        // The game adds head and elytra layers before this.
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}
