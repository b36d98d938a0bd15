// Stand-in for the game's net.minecraft.client.renderer.entity.EntityRendererProvider (plain, not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

/** Makes an entity type's renderer from the client's context. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create. */
    EntityRenderer<T> m_174009_(Context context);

    /** What renderers are made from: the layer definitions to bake, the item-in-hand renderer, the model manager. */
    class Context {
        private final EntityModelSet modelSet;
        /**
         * Each Context makes its own; the game's Context is handed the client's shared one.
         */
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
        private final ModelManager modelManager = new ModelManager();

        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        /** bakeLayer: a new part tree from the layer definition registered under the location. */
        public ModelPart m_174023_(ModelLayerLocation location) { return modelSet.m_171103_(location); }
        /** getItemInHandRenderer. */
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; }
        /** getModelManager. */
        public ModelManager m_266367_() { return modelManager; }
    }
}
