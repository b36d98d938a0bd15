/*
 * Defines a humanoid-shaped mob model and drives its pose on every call to m_6973_.
 * createBodyLayer builds the part tree and the constructor reads back head and head_main by name.
 * The tree has a head (head_main, then jaw), a body, two arms carrying a shield and a glavie, two
 * legs, and several named parts with no cubes. m_6973_ first runs m_233569_ on every part, then
 * aims the head, then applies walk or run, then layers the animations keyed to the entity's idle,
 * start and attack states. Which head part follows the look direction, and which base animation
 * plays, both depend on entity.isNormal(). m_6002_ shifts an arm only while applying its
 * transform.
 */
package com.norrotia.toges.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.animation.ChuckleSkullAnimation;
import com.norrotia.toges.client.animation.TogeAnimation;
import com.norrotia.toges.entity.ChuckleVanguardEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only model, generic over ChuckleVanguardEntity so m_6973_ can read its animation-state
 * fields and flags directly.
 */
@OnlyIn(Dist.CLIENT)
public class ChuckleVanguardModel<T extends ChuckleVanguardEntity> extends AnimHumanoidModel<T>
{
	/**
	 * Public static key (namespace "toges", path "chuckle_vanguard", layer "main") so layer
	 * registration and the renderer can refer to the same value; createBodyLayer supplies the
	 * parts the constructor then expects under this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("toges", "chuckle_vanguard"), "main");
	/**
	 * Outer head part; it takes the look rotation only when the entity is not in its normal form.
	 */
	private final ModelPart head;
	/**
	 * Inner head part under head; it takes the look rotation while isNormal() is true, and jaw
	 * moves with it as its child.
	 */
	private final ModelPart head_main;

	/**
	 * The root passed in must come from the LayerDefinition built by createBodyLayer, or the name
	 * lookups below will not find head and head_main.
	 */
	public ChuckleVanguardModel(ModelPart root)
	{
		// The superclass receives the whole root first; head and head_main are then read from the
		// same tree.
		super(root);
		// Both lookups use the exact names given in createBodyLayer, so renaming a part there
		// means renaming it here too.
		head = root.m_171324_("head");
		head_main = head.m_171324_("head_main");
	}

	/**
	 * Builds the full part tree in one pass; each part's pose is relative to its parent, so moving
	 * a parent moves every child below it.
	 */
	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every top-level part below is added to this root definition; children are added to the
		// PartDefinition returned for their parent.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// These parts get an empty cube builder and the same shared pose constant, so they add no
		// geometry; they only make these names present in the tree.
		partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// Same pattern as the parts above: named entries with no cubes for the sleeves, jacket and
		// pants.
		partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		//Head definition
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0F, 0F, 1.5708F));
		// head itself has no cubes and a 1.5708 rad (a quarter turn) in its last rotation slot;
		// head_main holds the visible head boxes and sits at offset (-4, 4, 0) inside that turned
		// frame. Its three boxes differ in size and inflation (0.05 on the first, 0 on the
		// others).
		PartDefinition head_main = head.m_171599_("head_main", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.05F))
				.m_171514_(64, 0).m_171488_(-5.0F, -10.0F, -5.0F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 0).m_171488_(-1.0F, -12.0F, -6.0F, 2.0F, 8.0F, 1.0F, new CubeDeformation(0)),
				PartPose.m_171419_(-4.0F, 4.0F, 0.0F));
		// jaw is a child of head_main, not of head, so the look rotation written to head_main in
		// normal form carries the jaw along with it.
		head_main.m_171599_("jaw", CubeListBuilder.m_171558_()
				.m_171514_(32, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.05F)), PartPose
				.m_171419_(0.0F, -4.0F, 4.0F));

		// The body has no rotation and a zero offset; its second box is wider (10 against 8) and
		// slightly inflated by 0.05 so it wraps over the first.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(8, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 18).m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 6.0F, 6.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The m_171480_ call before the arm box and m_171555_(false) after it bracket only that
		// one box, so later boxes added to the same builder do not pick up the setting.
		PartDefinition leftArm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
				.m_171514_(32, 16).m_171480_()
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The shield is a child of left_arm, so any pose the animations give the left arm also
		// moves the shield. It sits 10.5 down the arm and is turned a quarter turn (1.5708) in its
		// first rotation slot.
		leftArm.m_171599_("shield", CubeListBuilder.m_171558_()
						.m_171514_(0, 44)
						.m_171488_(-5.0F, -6.25F, -0.5F, 10.0F, 19.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 36)
						.m_171488_(-6.0F, -6.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(8, 35)
						.m_171488_(-8.0F, -2.25F, -0.5F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(4, 36)
						.m_171488_(5.0F, -6.25F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(16, 35)
						.m_171488_(5.0F, -2.25F, -0.5F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 41)
						.m_171488_(-3.0F, -8.25F, -0.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 10.5F, -0.25F, 1.5708F, 0.0F, 0.0F));

		// Mirrors left_arm's offset (-5 against 5 on the first axis) but, unlike left_arm, carries
		// a quarter turn in its second rotation slot.
		PartDefinition rightArm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
				.m_171514_(32, 16)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
				, PartPose.m_171423_(-5.0F, 2.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// The glavie hangs from right_arm and is made entirely of 1x1x1 cubes. Most lie on
		// diagonals where one coordinate rises by 1 as the other falls by 1, for example (17.3033,
		// -18.5104) next to (18.3033, -19.5104), and all share the fractional parts .3033 and
		// .5104. Its pose combines quarter turns (1.5708) with an eighth turn (0.7854). Moving a
		// single cube means shifting both coordinates together to keep it on its line.
		rightArm.m_171599_("glavie", CubeListBuilder.m_171558_()
						.m_171514_(55, 20)
						.m_171488_(18.3033F, -19.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 18)
						.m_171488_(18.3033F, -20.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 18)
						.m_171488_(17.3033F, -16.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 18)
						.m_171488_(16.3033F, -15.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 18)
						.m_171488_(15.3033F, -14.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 18)
						.m_171488_(14.3033F, -13.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(13.3033F, -12.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(12.3033F, -11.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 16)
						.m_171488_(19.3033F, -21.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 16)
						.m_171488_(19.3033F, -20.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 16)
						.m_171488_(19.3033F, -19.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 16)
						.m_171488_(19.3033F, -18.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 16)
						.m_171488_(18.3033F, -17.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(17.3033F, -19.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(14.3033F, -14.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(15.3033F, -15.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(16.3033F, -16.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(17.3033F, -17.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(14.3033F, -15.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(13.3033F, -13.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(12.3033F, -12.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(11.3033F, -10.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(11.3033F, -11.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(9.3033F, -11.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(10.3033F, -11.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(11.3033F, -12.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(12.3033F, -13.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(13.3033F, -14.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(10.3033F, -10.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(10.3033F, -8.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171480_()
						.m_171488_(9.3033F, -10.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(55, 22)
						.m_171488_(10.3033F, -9.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(10.3033F, -12.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(15.3033F, -16.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(16.3033F, -17.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(17.3033F, -18.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(16.3033F, -18.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(15.3033F, -17.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(14.3033F, -16.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(13.3033F, -15.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(12.3033F, -14.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(11.3033F, -8.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(-6.6967F, 5.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(-5.6967F, 4.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(-2.6967F, 2.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(-3.6967F, 3.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(-4.6967F, 4.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(-5.6967F, 5.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(-4.6967F, 3.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(-3.6967F, 2.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(-2.6967F, 1.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(2.3033F, -3.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(1.3033F, -2.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(8.3033F, -9.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(9.3033F, -9.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 20)
						.m_171488_(-1.6967F, 0.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(6.3033F, -6.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(7.3033F, -7.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(8.3033F, -8.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 20)
						.m_171488_(7.3033F, -8.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 20)
						.m_171488_(6.3033F, -7.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(3.3033F, -3.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(5.3033F, -5.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(4.3033F, -5.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(4.3033F, -4.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(3.3033F, -4.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 20)
						.m_171488_(-0.6967F, -0.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 16)
						.m_171488_(5.3033F, -6.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 18)
						.m_171488_(2.3033F, -2.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(-1.6967F, 1.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(-0.6967F, 0.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(0.3033F, -0.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 20)
						.m_171488_(0.3033F, -1.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(59, 22)
						.m_171488_(1.3033F, -1.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(-7.6967F, 6.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(-7.6967F, 5.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 24)
						.m_171488_(-6.6967F, 6.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 22)
						.m_171488_(-8.6967F, 7.4896F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(11.3033F, -13.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(55, 20)
						.m_171488_(18.3033F, -18.5104F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.0F, 0.0F, 1.5708F, 0.7854F, 1.5708F));

		// The left leg box is bracketed by the same m_171480_ and m_171555_(false) pair as
		// left_arm. The larger 5x8x6 box over the top of the leg uses offset (104, 0) here and
		// (104, 14) on the right leg.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 16).m_171480_()
				.m_171488_(-1F, 0F, -1.1F, 2F, 12F, 2, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(104, 0).m_171488_(-2F, -2F, -3.1F, 5F, 8F, 6F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2F, 12F,0.1F, 0F,-1.5708F, 0.0F));

		// The offset (-2 against 2) and the second rotation (1.5708 against -1.5708) mirror
		// left_leg, so the two legs are turned opposite quarter turns.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 16)
				.m_171488_(-1F, 0F, -1.1F, 2F, 12F, 2, new CubeDeformation(0.0F))
				.m_171514_(104, 14).m_171488_(-2F, -2F, -3.1F, 5F, 8F, 6F, new CubeDeformation(0F)),
				PartPose.m_171423_(-2F, 12F,0.1F, 0F,1.5708F, 0.0F));

		// Returns the tree together with 128 and 64; every offset passed to m_171514_ above stays
		// below these, reaching at most 104 and 44.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/**
	 * Called each frame with the entity's movement and look values. The order inside matters
	 * because the later steps write onto parts the earlier ones have already touched.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// m_233569_ runs on every part under the root before the head and animation writes below,
		// so it cannot undo them within this call.
		this.root().m_171331_().forEach(ModelPart::m_233569_);
		// Runs before any animation, so an animation that also touches head or head_main is
		// applied over this look rotation.
		animateHeadLookTarget(entity, netHeadYaw, headPitch);
		// m_5912_() picks the clip: RUN when it is true, WALK otherwise. Both use the same
		// limbSwing inputs and the same two 2f arguments, so switching clips changes only the
		// keyframes.
		if (entity.m_5912_())
			this.animateWalk(ChuckleSkullAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		else
			this.animateWalk(ChuckleSkullAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);

		// IDLE and SHIELD are both driven by idleAnimationState, so they start and stop together.
		this.animate(entity.idleAnimationState, TogeAnimation.IDLE, ageInTicks);
		this.animate(entity.idleAnimationState, ChuckleSkullAnimation.SHIELD, ageInTicks);
		// The same flag that chooses the head part in animateHeadLookTarget chooses here between
		// the normal base pose and the transform start clip.
		if (entity.isNormal())
		{
			// NORMALBASE also runs off idleAnimationState, so in normal form three clips share one
			// state.
			this.animate(entity.idleAnimationState, ChuckleSkullAnimation.NORMALBASE, ageInTicks);
		}
		else //Transform
		{
			// Outside normal form, START follows its own startAnimationState and NORMALBASE is not
			// applied.
			this.animate(entity.startAnimationState, ChuckleSkullAnimation.START, ageInTicks);
		}
		// ATTACK is applied last in this method, after walk, idle, shield and the base or start
		// clip.
		this.animate(entity.attackAnimationState, ChuckleSkullAnimation.ATTACK, ageInTicks);
	}

	/**
	 * Writes look rotation onto exactly one head part per call, chosen by isNormal(); the part not
	 * chosen keeps whatever the reset and the animations gave it.
	 */
	private void animateHeadLookTarget(T entity, float headYaw, float headPitch)
	{
		// In normal form only head_main turns, so head keeps the quarter turn set in
		// createBodyLayer and only the inner head and jaw follow the look.
		if (entity.isNormal())
		{
			// 0.017453292 is pi/180, converting degrees to radians: a headPitch of 90 gives about
			// 1.5708.
			this.head_main.f_104203_ = headPitch * 0.017453292F;
			this.head_main.f_104204_ = headYaw * 0.017453292F;
		}
		else
		{
			// Outside normal form the whole head turns, so head_main and jaw turn with it through
			// the hierarchy.
			this.head.f_104203_ = headPitch * 0.017453292F;
			this.head.f_104204_ = headYaw * 0.017453292F;
		}

	}

	/**
	 * Called with one arm and a PoseStack; it leaves the arm part's stored values as they were and
	 * changes only the pose.
	 */
	@Override
	public void m_6002_(HumanoidArm arm, PoseStack pose)
	{
		// Nudge the arm sideways only while applying its transform
		float f = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
		// Uses whichever part m_102851_ returns for that arm.
		ModelPart modelpart = m_102851_(arm);
		// f is 1.0 for RIGHT and -1.0 otherwise; if the field held -5 it holds -4 while the
		// transform is applied.
		modelpart.f_104200_ += f;
		modelpart.m_104299_(pose);
		// Subtracting f restores the field. Without this step the shift would pile up by 1 on
		// every call and show in later renders of the model.
		modelpart.f_104200_ -= f;
	}
}
