// Stand-in for the game's net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer (plain, not the game).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/** Draws each worn armor piece on an armor model posed like the wearer: leggings on the inner model, the rest on the outer. */
public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel, outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager models) {
        super(renderer);
        this.innerModel = innerModel;
        // The model manager is not kept. The game uses it for the armor-trim atlas, and this stub
        // draws no trims.
        this.outerModel = outerModel;
    }

    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            renderArmorPiece(pose, buffer, entity, slot, light, slot == EquipmentSlot.LEGS ? innerModel : outerModel);
        }
    }

    private void renderArmorPiece(PoseStack pose, MultiBufferSource buffer, T entity, EquipmentSlot slot, int light, A model) {
        ItemStack stack = entity.m_6844_(slot);
        if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot) return;
        // This stub skips Forge's hook for an item's own armor model and always uses the inner or
        // outer model.
        m_117386_().m_102872_(model);
        model.m_8009_(false);
        switch (slot) {
            case HEAD -> model.f_102808_.f_104207_ = model.f_102809_.f_104207_ = true;
            case CHEST -> model.f_102810_.f_104207_ = model.f_102811_.f_104207_ = model.f_102812_.f_104207_ = true;
            case LEGS -> model.f_102810_.f_104207_ = model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
            default -> model.f_102813_.f_104207_ = model.f_102814_.f_104207_ = true;
        }
        // Each piece is drawn once, untinted and without glint. The game also tints dyeable armor,
        // adds its overlay layer and draws enchantment glint.
        model.m_7695_(pose, buffer.m_6299_(RenderType.m_110431_(armorTexture(stack, entity, slot, armor))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }

    /** The item's own armor texture (Forge's getArmorTexture), else the material's layer 1 (layer 2 for leggings). */
    private static ResourceLocation armorTexture(ItemStack stack, LivingEntity entity, EquipmentSlot slot, ArmorItem armor) {
        String own = armor.getArmorTexture(stack, entity, slot, null);
        if (own != null) return new ResourceLocation(own);
        ResourceLocation name = new ResourceLocation(armor.m_40401_().m_6082_());
        return new ResourceLocation(name.m_135827_(), "textures/models/armor/" + name.m_135815_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png");
    }
}
