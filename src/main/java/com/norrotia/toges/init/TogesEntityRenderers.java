/*
 * Client-only wiring for the mod's visuals, driven by mod-bus events. It registers renderers for
 * each entity type and the shared skull block entity, the layer definitions those renderers bake,
 * and skull models and skins for the two head types. It also registers the provider for the summon
 * particle. The two head layers are built here by createHeadLayer, and TOGE_HEAD and
 * CHUCKLESKULL_HEAD tie them to createSkullModels. A head added to one event handler therefore
 * needs lines in the others as well.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.block.BaseBlock.ABaseBlock;
import com.norrotia.toges.client.model.AlphaCowModel;
import com.norrotia.toges.client.model.ArmoredSpiteModel;
import com.norrotia.toges.client.model.BabyRotspiteModel;
import com.norrotia.toges.client.model.ChadWolfModel;
import com.norrotia.toges.client.model.ChuckleVanguardModel;
import com.norrotia.toges.client.model.ChuckleskullModel;
import com.norrotia.toges.client.model.RotspiteModel;
import com.norrotia.toges.client.model.SigmaPigModel;
import com.norrotia.toges.client.model.TogeModel;
import com.norrotia.toges.client.model.TogeNecromancerBulletModel;
import com.norrotia.toges.client.model.TogeNecromancerModel;
import com.norrotia.toges.client.renderer.AlphaCowRenderer;
import com.norrotia.toges.client.renderer.ArmoredSpiteRenderer;
import com.norrotia.toges.client.renderer.ChadWolfRenderer;
import com.norrotia.toges.client.renderer.ChuckleVanguardRenderer;
import com.norrotia.toges.client.renderer.ChuckleskullRenderer;
import com.norrotia.toges.client.renderer.RotspiteRenderer;
import com.norrotia.toges.client.renderer.SigmaPigRenderer;
import com.norrotia.toges.client.renderer.TogeNecromancerBulletRenderer;
import com.norrotia.toges.client.renderer.TogeNecromancerRenderer;
import com.norrotia.toges.client.renderer.TogeRenderer;

import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.particle.SpellParticle;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProviders;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TogesEntityRenderers {
	// The heads' own layers for the skull renderer.
	public static final ModelLayerLocation TOGE_HEAD = new ModelLayerLocation(new ResourceLocation("toges", "toge_head"), "main");
	/**
	 * Must stay the same key that registerLayerDefinitions defines and createSkullModels bakes.
	 */
	public static final ModelLayerLocation CHUCKLESKULL_HEAD = new ModelLayerLocation(new ResourceLocation("toges", "chuckleskull_head"), "main");

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// One SkullBlockRenderer serves every block of ABASE_SKULL_BLOCK and takes each head's
		// model and skin from what createSkullModels registers under its type.
		event.registerBlockEntityRenderer(TogesBlockEntities.ABASE_SKULL_BLOCK.get(), SkullBlockRenderer::new);
		// Each entity type declared in TogesEntityType needs its own line here; a type left out
		// gets no renderer on the client.
		event.registerEntityRenderer(TogesEntityType.TOGE.get(), TogeRenderer::new);
		event.registerEntityRenderer(TogesEntityType.TOGE_NECROMANCER.get(), TogeNecromancerRenderer::new);
		event.registerEntityRenderer(TogesEntityType.SIGMA_PIG.get(), SigmaPigRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ALPHA_COW.get(), AlphaCowRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHAD_WOLF.get(), ChadWolfRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ROTSPITE.get(), RotspiteRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHUCKLESKULL.get(), ChuckleskullRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ARMORED_SPITE.get(), ArmoredSpiteRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHUCKLE_VANGUARD.get(), ChuckleVanguardRenderer::new);
		event.registerEntityRenderer(TogesEntityType.TOGE_NECROMANCER_BULLET.get(), TogeNecromancerBulletRenderer::new);
	}

	// Every layer a renderer bakes (m_174023_) needs its definition here, or baking it fails.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(TogeModel.LAYER_LOCATION, TogeModel::createBodyLayer);
		event.registerLayerDefinition(TogeNecromancerModel.LAYER_LOCATION, TogeNecromancerModel::createBodyLayer);
		event.registerLayerDefinition(SigmaPigModel.LAYER_LOCATION, SigmaPigModel::createBodyLayer);
		event.registerLayerDefinition(AlphaCowModel.LAYER_LOCATION, AlphaCowModel::createBodyLayer);
		event.registerLayerDefinition(ChadWolfModel.LAYER_LOCATION, ChadWolfModel::createBodyLayer);
		event.registerLayerDefinition(RotspiteModel.LAYER_LOCATION, RotspiteModel::createBodyLayer);
		event.registerLayerDefinition(BabyRotspiteModel.LAYER_LOCATION, BabyRotspiteModel::createBodyLayer);
		event.registerLayerDefinition(ChuckleskullModel.LAYER_LOCATION, ChuckleskullModel::createBodyLayer);
		event.registerLayerDefinition(ArmoredSpiteModel.LAYER_LOCATION, ArmoredSpiteModel::createBodyLayer);
		event.registerLayerDefinition(ChuckleVanguardModel.LAYER_LOCATION, ChuckleVanguardModel::createBodyLayer);
		event.registerLayerDefinition(TogeNecromancerBulletModel.LAYER_LOCATION, TogeNecromancerBulletModel::createBodyLayer);
		// The flag decides which head gets the two ear cubes: true for the Toge, false for the
		// Chuckleskull.
		event.registerLayerDefinition(TOGE_HEAD, () -> createHeadLayer(true));
		event.registerLayerDefinition(CHUCKLESKULL_HEAD, () -> createHeadLayer(false));
	}

	// The vanilla skull renderer draws each head type with the model and skin given here.
	@SubscribeEvent
	public static void createSkullModels(EntityRenderersEvent.CreateSkullModels event) {
		// These Types keys must be the same values the head blocks in TogesBlocks are built with,
		// or the skull renderer finds no model for those blocks.
		event.registerSkullModel(ABaseBlock.Types.TOGE, new SkullModel(event.getEntityModelSet().m_171103_(TOGE_HEAD)));
		event.registerSkullModel(ABaseBlock.Types.CHUCKLESKULL, new SkullModel(event.getEntityModelSet().m_171103_(CHUCKLESKULL_HEAD)));
		// The skins go straight into the renderer's shared texture map under the same keys, and
		// they point at the mobs' own entity skins, so each head reuses its mob's skin.
		SkullBlockRenderer.f_112519_.put(ABaseBlock.Types.TOGE, new ResourceLocation("toges", "textures/entity/toge.png"));
		SkullBlockRenderer.f_112519_.put(ABaseBlock.Types.CHUCKLESKULL, new ResourceLocation("toges", "textures/entity/chuckleskull.png"));
	}

	// The summon particle swirls like a spell, through the sprites listed in particles/toge_summon.json.
	@SubscribeEvent
	public static void registerParticleProviders(RegisterParticleProviders event) {
		// The cast narrows TOGE_SUMMON to the SimpleParticleType that registerSpriteSet takes
		// here; it throws if that particle type is of another class.
		event.registerSpriteSet((SimpleParticleType) TogesParticleTypes.TOGE_SUMMON.get(), SpellParticle.Provider::new);
	}

	// A mob's head on its 64 by 64 skin (the head at 0,0), with the Toge's two ears when asked.
	private static LayerDefinition createHeadLayer(boolean ears) {
		MeshDefinition mesh = new MeshDefinition();
		// The head cube spans -4 to 4 in x and z and -8 to 0 in y, so its lower face sits at the
		// part's origin.
		PartDefinition head = mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4.0F, -8.0F, -4.0F, 8, 8, 8, CubeDeformation.f_171458_), PartPose.f_171404_);
		if (ears) {
			// Both ears use the same cube and skin region at 24,0 and sit 3 units either side of
			// centre at y -8. Being children of head rather than the root, they move with it.
			head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.0F, -4.0F, -1.0F, 2, 4, 2, CubeDeformation.f_171458_), PartPose.m_171419_(3.0F, -8.0F, 0.0F));
			head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.0F, -4.0F, -1.0F, 2, 4, 2, CubeDeformation.f_171458_), PartPose.m_171419_(-3.0F, -8.0F, 0.0F));
		}
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}
}
