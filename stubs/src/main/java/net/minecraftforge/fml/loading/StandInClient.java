// Stand-in for the game's client start (its model set and renderers), made by StandInLoader.startClient (plain, not the game).
package net.minecraftforge.fml.loading;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProviders;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Fires RegisterLayerDefinitions, RegisterRenderers and RegisterParticleProviders on the mod bus and keeps what they
 * registered: the layer definitions (in models), a renderer per entity type and per block entity type (making the skull
 * renderer fires CreateSkullModels), the particle providers (in the Minecraft instance's particle engine). draw(...) draws one entity or block entity as a frame would, in world coordinates (camera at
 * the origin), into a new recording buffer source.
 */
public final class StandInClient {
    public final EntityModelSet models = new EntityModelSet();
    public final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = new LinkedHashMap<>();

    StandInClient(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        layers.forEach((location, definition) -> models.roots.put(location, definition.get()));
        Map<EntityType<?>, EntityRendererProvider<?>> entities = new LinkedHashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntities = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entities, blockEntities));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
        entities.forEach((type, provider) -> entityRenderers.put(type, provider.m_174009_(context)));
        BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(models);
        blockEntities.forEach((type, provider) -> blockEntityRenderers.put(type, provider.m_173570_(blockContext)));
        modBus.post(new RegisterParticleProviders(Minecraft.m_91087_().f_91061_));
    }

    /** The renderer registered for the entity's type. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityRenderer<? super E> renderer(E entity) {
        EntityRenderer<?> renderer = entityRenderers.get(entity.m_6095_());
        if (renderer == null) throw new IllegalStateException("no renderer registered for " + entity.m_6095_());
        return (EntityRenderer<? super E>) renderer;
    }

    /** Draws the entity with its renderer at its position between last tick and this one, lit as its renderer says. */
    public <E extends Entity> MultiBufferSource.BufferSource draw(E entity, float partialTick) {
        EntityRenderer<? super E> renderer = renderer(entity);
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        PoseStack pose = new PoseStack();
        Vec3 pos = entity.m_20318_(partialTick);
        // The world position works as the draw offset only because the camera sits at the origin.
        // The game translates by the position minus the camera.
        pose.m_85837_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        renderer.m_7392_(entity, Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, pose, buffer, renderer.m_114505_(entity, partialTick));
        return buffer;
    }

    /** Draws the block entity with the renderer of its type, at its block, in full sky light. */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> MultiBufferSource.BufferSource draw(T blockEntity) {
        BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) blockEntityRenderers.get(blockEntity.m_58903_());
        if (renderer == null) throw new IllegalStateException("no renderer registered for " + blockEntity.m_58903_());
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        PoseStack pose = new PoseStack();
        pose.m_85837_(blockEntity.m_58899_().m_123341_(), blockEntity.m_58899_().m_123342_(), blockEntity.m_58899_().m_123343_());
        // Partial tick 0 and full sky light (15 << 20: sky 15, block 0) are fixed here. The game
        // passes the frame's partial tick and the light read at the block.
        renderer.m_6922_(blockEntity, 0, pose, buffer, 15 << 20, OverlayTexture.f_118083_);
        return buffer;
    }
}
