// Stand-in for the game's net.minecraft.client.renderer.entity.EntityRenderer (plain, not the game).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

/** Draws one kind of entity; the light it is drawn with comes from its block and sky light. */
public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius. */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** shouldRender: its box, grown by half a block, is in the view. */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { return frustum.m_113029_(entity.m_20191_().m_82400_(0.5)); }

    /** render: the entity at the pose's origin (the base draws nothing; name tags need text, which the stand-in does not draw). */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffer, int packedLight) {}

    /** getTextureLocation. */
    public abstract ResourceLocation m_5478_(T entity);

    /** getPackedLightCoords. */
    public final int m_114505_(T entity, float partialTick) {
        BlockPos pos = entity.m_20183_();
        return m_6086_(entity, pos) << 4 | m_114508_(entity, pos) << 20;
    }

    /** getSkyLightLevel: full under open sky, none under a block. */
    protected int m_114508_(T entity, BlockPos pos) {
        return entity.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) > pos.m_123342_() ? 0 : 15;
    }

    /** getBlockLightLevel: the stand-in's blocks give no light; a burning entity lights itself. */
    protected int m_6086_(T entity, BlockPos pos) { return entity.m_6060_() ? 15 : 0; }
}
