/*
 * Poses the Toge: a humanoid mesh with two ears that is reset and turned to its look target each
 * frame. It then plays a walk or run clip, picked by m_5912_, and five clips, each tied to its own
 * AnimationState. Which clips show depends only on which of those states the entity has started.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.client.animation.TogeAnimation;
import com.norrotia.toges.entity.toge.TogeEntity;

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
public class TogeModel<T extends TogeEntity> extends AnimHumanoidModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "toge"), "main");

	public TogeModel(ModelPart root)
	{
		super(root);
	}

	/**
	 * The humanoid mesh with two ears on the head, which the idle and run clips move.
	 */
	public static LayerDefinition createBodyLayer()
	{
		return LayerDefinition.m_171565_(createTogeMesh(), 64, 64);
	}

	/**
	 * This is package-private so TogeNecromancerModel can start from the same ears and body.
	 */
	static MeshDefinition createTogeMesh()
	{
		CubeDeformation none = new CubeDeformation(0.0F);
		MeshDefinition mesh = createHumanoidMesh(none);
		PartDefinition head = mesh.m_171576_().m_171597_("head");
		// The ears sit on top of the head, 3 units either side of the centre. Each 2 by 4 box
		// rises from a pivot at the head's top (y -8), and both share the texture spot at 24,0.
		head.m_171599_("left_ear", box(24, 0, -1.0F, -4.0F, -1.0F, 2, 4, 2, none), PartPose.m_171419_(3.0F, -8.0F, 0.0F));
		head.m_171599_("right_ear", box(24, 0, -1.0F, -4.0F, -1.0F, 2, 4, 2, none), PartPose.m_171419_(-3.0F, -8.0F, 0.0F));
		return mesh;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		resetAndLook(netHeadYaw, headPitch);
		this.animateWalk(entity.m_5912_() ? TogeAnimation.RUN : TogeAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		// A stopped state leaves the parts as they are, so these calls need no checks of their
		// own.
		this.animate(entity.idleAnimationState, TogeAnimation.IDLE, ageInTicks);
		this.animate(entity.startAnimationState, TogeAnimation.START, ageInTicks);
		this.animate(entity.attack1AnimationState, TogeAnimation.ATTACK1, ageInTicks);
		this.animate(entity.attack2AnimationState, TogeAnimation.ATTACK2, ageInTicks);
		this.animate(entity.deadAnimationState, TogeAnimation.DEAD, ageInTicks);
	}
}
