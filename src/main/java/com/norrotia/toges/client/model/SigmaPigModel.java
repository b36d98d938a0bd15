package com.norrotia.toges.client.model;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A pig-shaped model of plain boxes; the saddle layer draws a second one over it.
 */
@OnlyIn(Dist.CLIENT)
public class SigmaPigModel<T extends Entity> extends QuadrupedModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "sigma_pig"), "main");

	public SigmaPigModel(ModelPart root)
	{
		super(root, false, 4.0F, 4.0F, 2.0F, 2.0F, 24);
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8, 8, 8, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, -6.0F));
		// The body is modelled upright and turned a quarter turn to lie along the pig.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5.0F, -10.0F, -7.0F, 10, 16, 8, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 11.0F, 2.0F, (float) Math.PI / 2F, 0.0F, 0.0F));
		String[] legs = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
		for (int i = 0; i < 4; i++)
			root.m_171599_(legs[i], CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4, 6, 4, new CubeDeformation(0.0F)), PartPose.m_171419_(i % 2 == 0 ? -3.0F : 3.0F, 18.0F, i < 2 ? 7.0F : -5.0F));
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}
}
