/*
 * A wolf-shaped model on a 64x64 texture. It has a head group with a nested real_head, a torso
 * split into upper_body and body, four legs, and a tail group with a nested real_tail.
 * createBodyLayer defines the geometry, and the constructor fetches the parts by those same names.
 * m_5607_ returns only head and m_5608_ returns every other top-level part. Per frame, m_6839_
 * poses parts from entity state and partialTick, and m_6973_ sets head angles and tail f_104203_.
 * ChadWolfHeldItemLayer uses translateToHead to place items.
 */
package com.norrotia.toges.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ColorableAgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChadWolfModel<T extends Wolf> extends ColorableAgeableListModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "chad_wolf"), "main");
    /**
     * These child names are shared by createBodyLayer and the constructor, so both sides use
     * identical strings.
     */
    private static final String REAL_HEAD = "real_head";
    private static final String UPPER_BODY = "upper_body";
    private static final String REAL_TAIL = "real_tail";

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart realHead;
    private final ModelPart body;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart tail;
    private final ModelPart realTail;
    private final ModelPart upperBody;

    /**
     * Height of every leg cube, used by all four leg definitions.
     */
    private static final int LEG_SIZE = 8;

    public ChadWolfModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        // real_head and real_tail are fetched from head and tail, not from root, because
        // createBodyLayer nests them there.
        this.realHead = head.m_171324_(REAL_HEAD);
        this.body = root.m_171324_("body");
        this.upperBody = root.m_171324_(UPPER_BODY);
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.tail = root.m_171324_("tail");
        this.realTail = tail.m_171324_(REAL_TAIL);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // head and tail are empty pivot groups that hold their cubes in a child. The group angles
        // set in m_6973_ and the child's f_104205_ set in m_6839_ therefore combine instead of
        // overwriting each other.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 13.5F, -7.0F));
        PartDefinition real_head = head.m_171599_(REAL_HEAD, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 28).m_171488_(-2.5F, 1.0F, -1.0F, 7, 2, 3, new CubeDeformation(0.05f))
                .m_171514_(0, 23).m_171488_(-1.5F, 1.7F, -1.0F, 5, 2, 3, new CubeDeformation(0.05f))
                .m_171514_(0, 10).m_171488_(-0.5F, -0.02f, -5.0F, 3, 3, 4, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Two 2x2x1 cubes, the second mirrored, tilted 0.6545 rad (about 37.5 degrees).
        real_head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(16, 14).m_171480_().m_171488_(3.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -4.0F, 0.5F, 0.6545F, 0.0F, 0.0F));

        real_head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.5F, -1.5F, -2f, 3, 3, 4, new CubeDeformation(-0.01f)), PartPose.m_171423_(1f, 0.98f, -2.8f, 0.2182F, 0.0f, 0.0f));

        // 1.5708 rad is 90 degrees, the same angle m_6839_ restores on upper_body when m_21825_ is
        // false.
        partdefinition.m_171599_(UPPER_BODY, CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-3.0F, -3.0F, -3.0F, 8.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 14.0F, -3.0F, 1.5708F, 0.0F, 0.0F));

        // CubeDeformation 0.2F inflates the body cube. The pose (0, 14, 2) matches the standing
        // values in m_6839_.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 14).m_171488_(-3.0F, -2.0F, -2.5F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.0F, 14.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-1F, 0.0F, -0.5F, 3.0F, LEG_SIZE, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.5F, 16.0F, 7.0F));

        partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171480_().m_171488_(0.0F, 0.0F, -0.5F, 3.0F, LEG_SIZE, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.5F, 16.0F, 7.0F));

        partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(-1F, 0.0F, -1.0F, 3.0F, LEG_SIZE, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.5F, 16.0F, -4.0F));

        partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171480_().m_171488_(0.0F, 0.0F, -1.0F, 3.0F, LEG_SIZE, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.5F, 16.0F, -4.0F));

        // This tail z of 9.5 applies only until the first m_6839_, which always moves the tail: to
        // z 8.0 when standing or 6.0 when sitting.
        PartDefinition tail = partdefinition.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 12.0F, 9.5F));

        tail.m_171599_(REAL_TAIL, CubeListBuilder.m_171558_().m_171514_(12, 33).m_171488_(-1.0F, -1.0F, -1.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Texture size 64x64; every UV offset above must fit in it.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head);
    }

    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.body, this.rightHindLeg, this.leftHindLeg, this.rightFrontLeg, this.leftFrontLeg, this.tail, this.upperBody);
    }

    /**
     * Applies root's transform and then head's. real_head's f_104205_ is not included, so held
     * items do not follow that roll.
     */
    public void translateToHead(PoseStack poseStack) {
        getWolf().m_104299_(poseStack);
        getHead().m_104299_(poseStack);
    }

    protected ModelPart getWolf() {
        return this.root;
    }

    protected ModelPart getHead() {
        return head;
    }

    @Override
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // When m_21660_ is false, the tail's f_104204_ is
        // cos(limbSwing*0.6662)*1.4*limbSwingAmount. With limbSwing 0 and amount 0.5 that gives
        // 0.7 rad.
        if (entity.m_21660_()) {
            this.tail.f_104204_ = 0.0F;
        } else {
            this.tail.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // Fixed seated values: 1.2566371 is 72 degrees, 0.7853982 is 45, 4.712389 is 270, and
        // 5.811947 is about 333. The legs do not swing in this branch.
        if (entity.m_21825_()) {
            this.upperBody.m_104227_(-1f, 16.0F, -3.0F);
            this.upperBody.f_104203_ = 1.2566371F;
            this.upperBody.f_104204_ = 0.0F;
            this.body.m_104227_(0.0F, 18.0F, 0.0F);
            this.body.f_104203_ = 0.7853982F;
            this.tail.m_104227_(-1f, 21.0F, 6.0F);
            this.rightHindLeg.m_104227_(-2.5f, 22.7F, 2.0F);
            this.rightHindLeg.f_104203_ = 4.712389F;
            this.leftHindLeg.m_104227_(0.5f, 22.7F, 2.0F);
            this.leftHindLeg.f_104203_ = 4.712389F;
            this.rightFrontLeg.f_104203_ = 5.811947F;
            this.rightFrontLeg.m_104227_(-2.49f, 17.0F, -4.0F);
            this.leftFrontLeg.f_104203_ = 5.811947F;
            this.leftFrontLeg.m_104227_(0.51f, 17.0F, -4.0F);
        } else {
            // Every position the seated branch moves is set back here. Without this, parts would
            // keep the seated pose after m_21825_ turns false.
            this.body.m_104227_(0.0F, 14.0F, 2.0F);
            this.body.f_104203_ = ((float) Math.PI / 2F);
            this.upperBody.m_104227_(-1.0F, 14.0F, -3.0F);
            this.upperBody.f_104203_ = this.body.f_104203_;
            this.tail.m_104227_(-1f, 12.0F, 8.0F);
            this.rightHindLeg.m_104227_(-2.5f, 16.0F, 7.0F);
            this.leftHindLeg.m_104227_(0.5f, 16.0F, 7.0F);
            this.rightFrontLeg.m_104227_(-2.5f, 16.0F, -4.0F);
            this.leftFrontLeg.m_104227_(0.5f, 16.0F, -4.0F);
            // Diagonal legs share a phase: right hind with left front, and left hind with right
            // front offset by pi. At limbSwing 0, one pair gets 1.4*amount and the other
            // -1.4*amount.
            this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
            this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
            this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        }

        // real_head combines m_30448_ with m_30432_ at 0.0F. upper_body, body and real_tail use
        // m_30432_ at -0.08, -0.16 and -0.2, so each part along the body gets a different
        // argument.
        this.realHead.f_104205_ = entity.m_30448_(partialTick) + entity.m_30432_(partialTick, 0.0F);
        this.upperBody.f_104205_ = entity.m_30432_(partialTick, -0.08F);
        this.body.f_104205_ = entity.m_30432_(partialTick, -0.16F);
        this.realTail.f_104205_ = entity.m_30432_(partialTick, -0.2F);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: a headPitch of 45 becomes about 0.785.
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // ageInTicks is used unchanged. m_6839_ never writes this tail field, so this value
        // stands.
        this.tail.f_104203_ = ageInTicks;
    }

    /**
     * Returns the same part translateToHead starts from.
     */
    public ModelPart getRoot() {
        return root;
    }
}
