/*
 * Poses the Rotspite and the models built on it. The mesh is the humanoid one with a split head
 * and ears. Each frame the model resets the pose and turns the head, then layers a walk or run
 * clip, a base clip chosen by the entity's form, and the attack clip.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.client.animation.RotspiteAnimation;
import com.norrotia.toges.entity.RotspiteEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RotspiteModel<T extends RotspiteEntity> extends AnimHumanoidModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "rotspite"), "main");

	public RotspiteModel(ModelPart root)
	{
		super(root);
	}

	public static LayerDefinition createBodyLayer()
	{
		return LayerDefinition.m_171565_(createRotspiteMesh(new CubeDeformation(0.0F)), 64, 64);
	}

	/**
	 * The humanoid mesh, its boxes grown by grow, with the head_main and head_other halves and
	 * the two ears under the head, the parts the Rotspite clips move.
	 */
	static MeshDefinition createRotspiteMesh(CubeDeformation grow)
	{
		MeshDefinition mesh = createHumanoidMesh(grow);
		// Fetches the boxed head that the humanoid mesh already made, so the parts below are added
		// under it and follow its turn.
		PartDefinition head = mesh.m_171576_().m_171597_("head");
		// head_main and head_other share a pivot 4 units up. One box spans the 4 units above that
		// pivot and the other the 4 below, which splits the head's height into upper and lower
		// halves that turn about the same point.
		head.m_171599_("head_main", box(32, 0, -4.0F, -4.0F, -4.0F, 8, 4, 8, grow), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
		head.m_171599_("head_other", box(32, 12, -4.0F, 0.0F, -4.0F, 8, 4, 8, grow), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
		// The ears pivot on the head's side faces at x 4 and -4, and each box reaches one unit
		// outward from there.
		head.m_171599_("left_ear", box(56, 0, 0.0F, -3.0F, -1.0F, 1, 3, 2, grow), PartPose.m_171419_(4.0F, -6.0F, 0.0F));
		head.m_171599_("right_ear", box(56, 0, -1.0F, -3.0F, -1.0F, 1, 3, 2, grow), PartPose.m_171419_(-4.0F, -6.0F, 0.0F));
		return mesh;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		resetAndLook(netHeadYaw, headPitch);
		this.animateWalk(entity.m_5912_() ? RotspiteAnimation.RUN : RotspiteAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		// As for the Chuckle Vanguard: the form picks the clip of the base pose.
		if (entity.isNormal())
			this.animate(entity.idleAnimationState, RotspiteAnimation.NORMALBASE, ageInTicks);
		else
			this.animate(entity.startAnimationState, RotspiteAnimation.START, ageInTicks);
		this.animate(entity.attackAnimationState, RotspiteAnimation.ATTACK, ageInTicks);
	}
}
