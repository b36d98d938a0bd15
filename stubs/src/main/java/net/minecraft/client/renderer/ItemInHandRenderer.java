// Stand-in for the game's net.minecraft.client.renderer.ItemInHandRenderer (plain, not the game).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws a held item; the stand-in's item model is a quarter-block cube with the item's texture. */
public class ItemInHandRenderer {
    private static final ModelPart CUBE = new ModelPart(List.of(new ModelPart.Cube(0, 0, -2, -2, -2, 4, 4, 4, 0, 0, 0, false, 16, 16)), Map.of());

    /** renderItem. */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light) {
        if (stack.m_41619_()) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        ResourceLocation texture = id == null ? new ResourceLocation("missingno") : new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
        // The context and hand are ignored, so every item is drawn the same way. The game applies
        // the display context's transforms and mirrors for the left hand.
        CUBE.m_104301_(pose, buffer.m_6299_(RenderType.m_110452_(texture)), light, OverlayTexture.f_118083_);
    }
}
