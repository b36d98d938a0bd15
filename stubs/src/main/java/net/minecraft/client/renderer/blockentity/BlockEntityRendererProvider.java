// Stand-in for the game's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (plain, not the game).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Makes a block entity type's renderer from the client's context. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create. */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final EntityModelSet modelSet;

        /**
         * The game's Context also carries dispatchers, renderers and font.
         */
        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

        /** getModelSet. */
        public EntityModelSet m_173585_() { return modelSet; }
    }
}
