// Stand-in for the game's net.minecraft.client.renderer.blockentity.SkullBlockRenderer (plain, not the game).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Draws a head block with the skull model and skin of its block's skull type. */
public class SkullBlockRenderer implements BlockEntityRenderer<SkullBlockEntity> {
    /** SKIN_BY_TYPE: the skin of each skull type (Forge lets mods add theirs). */
    public static final Map<SkullBlock.Type, ResourceLocation> f_112519_ = new HashMap<>();
    private final Map<SkullBlock.Type, SkullModelBase> modelByType;

    public SkullBlockRenderer(BlockEntityRendererProvider.Context context) { modelByType = m_173661_(context.m_173585_()); }

    /** createSkullRenderers: the models of every skull type; Forge asks the mods for theirs with CreateSkullModels. */
    public static Map<SkullBlock.Type, SkullModelBase> m_173661_(EntityModelSet modelSet) {
        Map<SkullBlock.Type, SkullModelBase> models = new HashMap<>();
        // The game adds the vanilla skull models before posting this event.
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityRenderersEvent.CreateSkullModels(models, modelSet));
        return models;
    }

    /** Floor heads turn by their rotation (16 steps), wall heads face out of their wall and sit higher. */
    public void m_6922_(SkullBlockEntity skull, float partialTick, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        BlockState state = skull.m_58900_();
        SkullBlock.Type type = ((AbstractSkullBlock) state.m_60734_()).m_48754_();
        SkullModelBase model = modelByType.get(type);
        if (model == null) return;
        Direction facing = state.m_60734_() instanceof WallSkullBlock ? state.m_61143_(BlockStateProperties.f_61374_) : null;
        float yRot = facing != null ? (float) Math.toDegrees(Math.atan2(-facing.m_122429_(), facing.m_122431_())) : state.m_61145_(BlockStateProperties.f_61390_).orElse(0) * 22.5F;
        // The game passes the dragon head's mouth animation, not 0.
        m_173663_(facing, yRot, 0, pose, buffer, light, model, m_112523_(type));
    }

    /** renderSkull. */
    public static void m_173663_(@Nullable Direction facing, float yRot, float mouthAnimation, PoseStack pose, MultiBufferSource buffer, int light, SkullModelBase model, RenderType type) {
        pose.m_85836_();
        if (facing == null) pose.m_252880_(0.5F, 0, 0.5F);
        else pose.m_252880_(0.5F - facing.m_122429_() * 0.25F, 0.25F, 0.5F - facing.m_122431_() * 0.25F);
        pose.m_85841_(-1, -1, 1);
        model.m_6251_(mouthAnimation, yRot, 0);
        model.m_7695_(pose, buffer.m_6299_(type), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        pose.m_85849_();
    }

    /** getRenderType: the type's skin. */
    public static RenderType m_112523_(SkullBlock.Type type) { return RenderType.m_110458_(f_112519_.get(type)); }
}
