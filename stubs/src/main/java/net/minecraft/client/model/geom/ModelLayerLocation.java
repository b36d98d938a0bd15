// Stand-in for the game's net.minecraft.client.model.geom.ModelLayerLocation (plain, not the game).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** Names a layer definition: a model and one of its layers ("main", "inner_armor" ...). */
public record ModelLayerLocation(ResourceLocation model, String layer) {
    @Override public String toString() { return model + "#" + layer; }
}
