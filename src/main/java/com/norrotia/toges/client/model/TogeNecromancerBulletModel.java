/*
 * Draws the necromancer's bullet as one 8 unit cube. Its yaw and pitch are set from degrees before
 * rendering, and rendering draws the whole root, which holds only that cube.
 */
package com.norrotia.toges.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The bullet: one cube that turns to the bullet's yaw and pitch, drawn translucent.
 */
@OnlyIn(Dist.CLIENT)
public class TogeNecromancerBulletModel extends Model
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "toge_necromancer_bullet"), "main");
	private final ModelPart root;
	private final ModelPart main;

	public TogeNecromancerBulletModel(ModelPart root)
	{
		// The render type for each texture comes from this function.
		super(RenderType::m_110473_);
		this.root = root;
		this.main = root.m_171324_("main");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		// The cube runs from -4 to 4 on each axis, centred on its pivot, so turning it spins it in
		// place.
		mesh.m_171576_().m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8, 8, 8, new CubeDeformation(0.0F)), PartPose.f_171404_);
		// A 32 by 16 texture fits one 8 unit cube's UV layout: two widths plus two depths across
		// (8+8+8+8), and depth plus height down (8+8).
		return LayerDefinition.m_171565_(mesh, 32, 16);
	}

	/**
	 * Turns the cube to the given yaw and pitch, in degrees.
	 */
	public void setupAnim(float limbSwing, float yaw, float pitch)
	{
		// 0.017453292 is pi over 180, so a yaw of 90 degrees becomes about 1.571 radians.
		this.main.f_104204_ = yaw * 0.017453292F;
		this.main.f_104203_ = pitch * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.root.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
