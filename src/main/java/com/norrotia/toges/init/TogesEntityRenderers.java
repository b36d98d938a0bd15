package com.norrotia.toges.init;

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

import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber, so renderer classes are never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TogesEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The skulls reuse the vanilla skull renderer, which draws them through the shared block
		// entity type.
		event.registerBlockEntityRenderer(TogesBlockEntities.ABASE_SKULL_BLOCK.get(), SkullBlockRenderer::new);
		// Every entity type registered in TogesEntityType needs a renderer here. A type left out
		// would have no renderer on the client.
		event.registerEntityRenderer(TogesEntityType.TOGE.get(), TogeRenderer::new);
		event.registerEntityRenderer(TogesEntityType.TOGE_NECROMANCER.get(), TogeNecromancerRenderer::new);
		event.registerEntityRenderer(TogesEntityType.SIGMA_PIG.get(), SigmaPigRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ALPHA_COW.get(), AlphaCowRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHAD_WOLF.get(), ChadWolfRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ROTSPITE.get(), RotspiteRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHUCKLESKULL.get(), ChuckleskullRenderer::new);
		event.registerEntityRenderer(TogesEntityType.ARMORED_SPITE.get(), ArmoredSpiteRenderer::new);
		event.registerEntityRenderer(TogesEntityType.CHUCKLE_VANGUARD.get(), ChuckleVanguardRenderer::new);
		// The projectile gets a renderer like the mobs, although it has no attributes or spawn
		// placement.
		event.registerEntityRenderer(TogesEntityType.TOGE_NECROMANCER_BULLET.get(), TogeNecromancerBulletRenderer::new);
	}
}
