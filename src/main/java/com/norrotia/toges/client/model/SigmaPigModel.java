package com.norrotia.toges.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A pig's head on a humanoid body, of plain boxes, so the renderer's armor and held-item layers
 * find a head and arms; the saddle layer draws a second one over it.
 */
@OnlyIn(Dist.CLIENT)
public class SigmaPigModel<T extends LivingEntity> extends HumanoidModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "sigma_pig"), "main");

	public SigmaPigModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		// The stock humanoid mesh provides the body, arms and legs. Its head is declared again
		// just below.
		MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		// The pig's head: a cube with its snout in front.
		mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8, 8, 8, CubeDeformation.f_171458_).m_171514_(16, 16).m_171488_(-2.0F, -4.0F, -5.0F, 4, 3, 1, CubeDeformation.f_171458_), PartPose.f_171404_);
		// The 64 by 32 sheet must hold the head at (0, 0) and the snout at (16, 16).
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}
}
