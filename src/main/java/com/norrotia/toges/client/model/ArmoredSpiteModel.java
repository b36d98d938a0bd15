/*
 * Gives the armored spite the Rotspite's mesh with every box grown a quarter unit on each side, so
 * an 8 unit head becomes 8.5 wide. All of its posing is inherited from RotspiteModel.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.entity.ArmoredSpiteEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Rotspite's parts and clips on boxes grown by a quarter unit, like plates over the body.
 */
@OnlyIn(Dist.CLIENT)
public class ArmoredSpiteModel<T extends ArmoredSpiteEntity> extends RotspiteModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "armored_spite"), "main");

	public ArmoredSpiteModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		// The texture size is the same 64 by 64 as the plain Rotspite, so the same UV layout
		// applies.
		return LayerDefinition.m_171565_(createRotspiteMesh(new CubeDeformation(0.25F)), 64, 64);
	}
}
