/*
 * A client-only render layer that draws whatever ChadWolfEntity holds in its two hand slots at the
 * model's head instead of at an arm. The per-frame override decides which stack belongs to the
 * right and left side, exits early when m_6162_ is true, and passes each stack to
 * renderArmWithItem. That method places the pose on the head through
 * ChadWolfModel.translateToHead, rotates and shifts it, and draws with the ItemInHandRenderer
 * supplied at construction.
 */
package com.norrotia.toges.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.norrotia.toges.client.model.ChadWolfModel;
import com.norrotia.toges.entity.ChadWolfEntity;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChadWolfHeldItemLayer extends RenderLayer<ChadWolfEntity, ChadWolfModel<ChadWolfEntity>> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ChadWolfHeldItemLayer(RenderLayerParent<ChadWolfEntity, ChadWolfModel<ChadWolfEntity>> renderParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderParent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ChadWolfEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // When m_5737_ returns RIGHT, the right side gets m_21205_ and the left gets m_21206_;
        // otherwise the two are swapped, so each stack lands on the side m_5737_ names.
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack leftHandStack = rightHanded ? entity.m_21206_() : entity.m_21205_();
        ItemStack rightHandStack = rightHanded ? entity.m_21205_() : entity.m_21206_();

        // If both stacks report m_41619_, nothing is pushed or drawn. The m_6162_ check only runs
        // once something is held.
        if (!leftHandStack.m_41619_() || !rightHandStack.m_41619_()) {
            if (entity.m_6162_()) {
                return;
            }
            poseStack.m_85836_();
            // Right is drawn before left. Both start from the same head transform, so the two
            // items differ only in display context and the leftHand flag.
            this.renderArmWithItem(entity, rightHandStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, buffer, packedLight);
            this.renderArmWithItem(entity, leftHandStack, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }

    // Held items are drawn at the wolf's head rather than at an arm.
    protected void renderArmWithItem(LivingEntity entity, ItemStack itemStack, ItemDisplayContext displayContext, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (!itemStack.m_41619_()) {
            poseStack.m_85836_();
            // Order matters: the head transform comes first, then a 90 degree turn about
            // Axis.f_252403_, and the (0.12, 0.05, -0.225) shift is applied in that turned frame.
            this.m_117386_().translateToHead(poseStack);
            boolean leftHand = arm == HumanoidArm.LEFT;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F));
            poseStack.m_85837_(0.12D, 0.05D, -0.225F);
            this.itemInHandRenderer.m_269530_(entity, itemStack, displayContext, leftHand, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }
}
