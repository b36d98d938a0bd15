/*
 * Gives the baby Rotspite the Rotspite's mesh with every box shrunk by half a unit per side, so an
 * 8 unit head box becomes 7 wide. Its posing is inherited from RotspiteModel.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.entity.RotspiteEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Rotspite's parts and clips on slimmer boxes, drawn for a baby.
 */
@OnlyIn(Dist.CLIENT)
public class BabyRotspiteModel<T extends RotspiteEntity> extends RotspiteModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "baby_rotspite"), "main");

	public BabyRotspiteModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		// A negative deformation changes only the boxes, not the part poses, so every joint stays
		// where it was.
		return LayerDefinition.m_171565_(createRotspiteMesh(new CubeDeformation(-0.5F)), 64, 64);
	}
}
