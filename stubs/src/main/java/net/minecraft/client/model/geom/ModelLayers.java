// Stand-in for the game's net.minecraft.client.model.geom.ModelLayers (plain, not the game).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The game's own layer names (the ones the mod bakes). */
public class ModelLayers {
    /** PLAYER_INNER_ARMOR. */
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("player"), "inner_armor");
    /** PLAYER_OUTER_ARMOR. */
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(new ResourceLocation("player"), "outer_armor");
}
