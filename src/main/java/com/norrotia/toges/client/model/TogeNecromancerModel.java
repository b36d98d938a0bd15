/*
 * Poses the Toge necromancer. The mesh is the Toge mesh plus a cape, a front cloth and a two-part
 * staff held in the right hand. Each frame the model resets the pose and turns to the look target,
 * then layers a walk or run clip, base and idle clips on one shared state, and start, shoot,
 * summon and death clips, two of which are the Toge's own.
 */
package com.norrotia.toges.client.model;

import com.norrotia.toges.client.animation.TogeAnimation;
import com.norrotia.toges.client.animation.TogeNecromancerAnimation;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;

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
public class TogeNecromancerModel<T extends TogeNecromancerEntity> extends AnimHumanoidModel<T>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "toge_necromancer"), "main");

	public TogeNecromancerModel(ModelPart root)
	{
		super(root);
	}

	/**
	 * The Toge's mesh with a cape and a front cloth on the body, and a staff with its rod in the
	 * right hand, the parts the necromancer's clips move.
	 */
	public static LayerDefinition createBodyLayer()
	{
		CubeDeformation none = new CubeDeformation(0.0F);
		MeshDefinition mesh = TogeModel.createTogeMesh();
		PartDefinition root = mesh.m_171576_();
		PartDefinition body = root.m_171597_("body");
		// The cape hangs from the body's back face (z 2) and is 14 tall against the body's 12, so
		// it reaches 2 units below the waist.
		body.m_171599_("cape", box(0, 32, -4.0F, 0.0F, 0.0F, 8, 14, 1, none), PartPose.m_171419_(0.0F, 0.0F, 2.0F));
		// The cloth hangs 6 units down from the front face (z -2) at the body's bottom edge (y
		// 12).
		body.m_171599_("front", box(18, 32, -4.0F, 0.0F, -1.0F, 8, 6, 1, none), PartPose.m_171419_(0.0F, 12.0F, -2.0F));
		// The staff's pivot is the middle of the arm's bottom end. The arm box spans x -3 to 1 and
		// y -2 to 10 from its joint, so x -1, y 10 is the hand.
		PartDefinition staff = root.m_171597_("right_arm").m_171599_("staff", box(36, 32, -1.0F, -2.0F, -1.0F, 2, 4, 2, none), PartPose.m_171419_(-1.0F, 10.0F, 0.0F));
		// The rod reaches 12 units each way from the staff pivot. As a child of the staff, and
		// through it of the arm, it follows both.
		staff.m_171599_("staff_rod", box(44, 32, -0.5F, -12.0F, -0.5F, 1, 24, 1, none), PartPose.f_171404_);
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		resetAndLook(netHeadYaw, headPitch);
		this.animateWalk(entity.m_5912_() ? TogeNecromancerAnimation.RUN : TogeNecromancerAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		// The base pose (staff raised) runs with the idle clip.
		this.animate(entity.idleAnimationState, TogeNecromancerAnimation.BASE, ageInTicks);
		this.animate(entity.idleAnimationState, TogeNecromancerAnimation.IDLE, ageInTicks);
		// START and DEAD are the Toge's clips, played on the parts this mesh keeps from the Toge.
		this.animate(entity.startAnimationState, TogeAnimation.START, ageInTicks);
		this.animate(entity.shootAnimationState, TogeNecromancerAnimation.SHOOT, ageInTicks);
		this.animate(entity.summonAnimationState, TogeNecromancerAnimation.SUMMON, ageInTicks);
		this.animate(entity.deadAnimationState, TogeAnimation.DEAD, ageInTicks);
	}
}
