package com.norrotia.toges.client.model;

import org.joml.Vector3f;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A player-shaped humanoid model that can also play keyframe animations on its parts, found by
 * name anywhere under the root.
 */
@OnlyIn(Dist.CLIENT)
public class AnimHumanoidModel<T extends LivingEntity> extends PlayerModel<T>
{
	/**
	 * This scratch vector is shared by every instance, so animating must never run on two threads
	 * at once.
	 */
	private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();
	private final ModelPart root;
	// The keyframe player works on a hierarchical model, so the same part tree is handed to it
	// through this view.
	private final HierarchicalModel<T> parts;

	public AnimHumanoidModel(ModelPart root)
	{
		super(root, false);
		// Kept so that resetAndLook can walk the whole part tree.
		this.root = root;
		this.parts = new HierarchicalModel<T>()
		{
			@Override
			public ModelPart m_142109_()
			{
				return root;
			}

			// Left empty on purpose. This view only lends the part tree to the keyframe player,
			// and posing is done by the outer model.
			@Override
			public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
			{
			}
		};
	}

	public ModelPart root()
	{
		return this.root;
	}

	/**
	 * Plays the clip at the time the state has run for, measured up to ageInTicks. A stopped state
	 * leaves the parts as they are.
	 */
	public void animate(AnimationState state, AnimationDefinition definition, float ageInTicks)
	{
		// The state is updated before it is read, so the time handed to the clip runs up to this
		// frame's ageInTicks.
		state.m_246118_(ageInTicks, 1.0F);
		// Played at full strength 1.0, unlike the walk clip, whose strength is scaled.
		state.m_216979_(s -> KeyframeAnimations.m_232319_(this.parts, definition, s.m_216981_(), 1.0F, ANIMATION_VECTOR_CACHE));
	}

	/**
	 * The walk clip's time follows the limb swing (in milliseconds, sped up by maxSpeed) and its
	 * strength the swing amount times scaleFactor, at most 1.
	 */
	public void animateWalk(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxSpeed, float scaleFactor)
	{
		// Example: limbSwing 3.0 with maxSpeed 2 gives 3.0 × 50 × 2 = 300. The cast truncates
		// toward zero.
		long time = (long) (limbSwing * 50.0F * maxSpeed);
		// Example: at scaleFactor 2, a swing amount of 0.4 gives 0.8, and 0.6 gives 1.2, which is
		// capped at 1.
		float scale = Math.min(limbSwingAmount * scaleFactor, 1.0F);
		KeyframeAnimations.m_232319_(this.parts, definition, time, scale, ANIMATION_VECTOR_CACHE);
	}

	/**
	 * Puts every part back to its layer pose, then turns the head to the look target (degrees to
	 * radians), so the animations played after it add onto a clean pose each frame.
	 */
	protected void resetAndLook(float netHeadYaw, float headPitch)
	{
		// The reset must come before the head angles are set, or it would wipe them.
		this.root.m_171331_().forEach(ModelPart::m_233569_);
		// 0.017453292 is π/180, so a 30° yaw becomes about 0.524 radians.
		this.f_102808_.f_104204_ = netHeadYaw * 0.017453292F;
		this.f_102808_.f_104203_ = headPitch * 0.017453292F;
	}

	/**
	 * A player-shaped mesh of plain boxes on a 64 by 64 texture. The ear, cloak, hat, sleeves,
	 * jacket and pants are declared empty, so the base model finds every part it looks up.
	 */
	protected static MeshDefinition createHumanoidMesh(CubeDeformation grow)
	{
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		for (String name : new String[] {"ear", "cloak", "hat", "left_sleeve", "right_sleeve", "jacket", "left_pants", "right_pants"})
			root.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
		root.m_171599_("head", box(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, grow), PartPose.f_171404_);
		root.m_171599_("body", box(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, grow), PartPose.f_171404_);
		// The arms pivot at x ±5. The right box starts at -3 and the left at -1, so each arm
		// reaches 3 outward from its pivot and 1 inward.
		root.m_171599_("right_arm", box(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, grow), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		root.m_171599_("left_arm", box(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, grow), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// The legs pivot 1.9 either side of the centre. Two 4-wide legs span -3.9..0.1 and
		// -0.1..3.9, overlapping by 0.2.
		root.m_171599_("right_leg", box(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, grow), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		root.m_171599_("left_leg", box(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		return mesh;
	}

	/**
	 * Builds one box with its own texture offset, corner and size. grow applies to this box only.
	 */
	protected static CubeListBuilder box(int u, int v, float x, float y, float z, float width, float height, float depth, CubeDeformation grow)
	{
		return CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, z, width, height, depth, grow);
	}
}
