/*
 * Poses the Chuckleskull each frame. Every part is reset, then either the skull or the whole head
 * turns toward the look target, depending on the entity's form. After that the walk or run, idle,
 * form and attack clips are layered on. The skull is a child of an empty head pivot so the two can
 * be turned separately.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.client.animation.ChuckleSkullAnimation;
import com.norrotia.toges.client.animation.TogeAnimation;
import com.norrotia.toges.entity.ChuckleskullEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChuckleskullModel<T extends ChuckleskullEntity> extends AnimHumanoidModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "chuckleskull"), "main");
	private final ModelPart head_main;

	public ChuckleskullModel(ModelPart root)
	{
		super(root);
		head_main = this.f_102808_.m_171324_("head_main");
	}

	/**
	 * The humanoid mesh whose skull (head_main, with its jaw) sits under an empty head pivot, as
	 * on the Chuckle Vanguard.
	 */
	public static LayerDefinition createBodyLayer()
	{
		CubeDeformation none = new CubeDeformation(0.0F);
		MeshDefinition mesh = createHumanoidMesh(none);
		PartDefinition root = mesh.m_171576_();
		// The head is declared again with no boxes, replacing the humanoid mesh's boxed head, so
		// the skull cube exists only in head_main.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		head.m_171599_("head_main", box(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, none), PartPose.f_171404_)
			.m_171599_("jaw", box(32, 0, -4.0F, 0.0F, -4.0F, 8, 2, 8, none), PartPose.f_171404_);
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		this.root().m_171331_().forEach(ModelPart::m_233569_);
		// In normal form only the skull turns to the look target; otherwise the whole head does.
		ModelPart look = entity.isNormal() ? this.head_main : this.f_102808_;
		look.f_104203_ = headPitch * 0.017453292F;
		look.f_104204_ = netHeadYaw * 0.017453292F;
		// Walk speed and strength are both doubled. A limbSwing of 1 samples the clip at 100 ms,
		// and a swing amount of 0.3 gives a strength of 0.6; from 0.5 upward the strength is
		// capped at 1.
		this.animateWalk(entity.m_5912_() ? ChuckleSkullAnimation.RUN : ChuckleSkullAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		this.animate(entity.idleAnimationState, TogeAnimation.IDLE, ageInTicks);
		// TogeAnimation.IDLE and NORMALBASE share idleAnimationState, so in normal form both clips
		// run on the same clock.
		if (entity.isNormal())
			this.animate(entity.idleAnimationState, ChuckleSkullAnimation.NORMALBASE, ageInTicks);
		else
			this.animate(entity.startAnimationState, ChuckleSkullAnimation.START, ageInTicks);
		this.animate(entity.attackAnimationState, ChuckleSkullAnimation.ATTACK, ageInTicks);
	}
}
