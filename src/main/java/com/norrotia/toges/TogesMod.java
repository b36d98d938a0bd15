/*
 * Sets up the mod when the game constructs it. Each content registry is tied to the mod event bus
 * so its entries are registered during loading, then the two config specs are registered for their
 * sides.
 */
package com.norrotia.toges;

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.init.TogesBiomeSources;
import com.norrotia.toges.init.TogesBlockEntities;
import com.norrotia.toges.init.TogesBlocks;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesParticleTypes;
import com.norrotia.toges.init.TogesSoundEvents;
import com.norrotia.toges.world.teleporter.TogesWorldTeleporter;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class the game constructs. Hands every registry to the mod event bus and registers the
 * common and client configs.
 */
@Mod("toges")
public class TogesMod {
	public TogesMod() {
		// All registries go on the mod bus rather than the game event bus, because registration
		// events fire on the mod bus.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TogesBlocks.REGISTRY.register(bus);
		TogesItems.REGISTRY.register(bus);
		TogesBlockEntities.REGISTRY.register(bus);
		TogesEntityType.REGISTRY.register(bus);
		TogesSoundEvents.REGISTRY.register(bus);
		TogesParticleTypes.REGISTRY.register(bus);
		TogesWorldTeleporter.REGISTRY.register(bus);
		// Biome sources get the bus through their own register method instead of a REGISTRY field.
		TogesBiomeSources.register(bus);
		// A common config is loaded on both client and server, while the client config on the next
		// line is loaded only on a client.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, OtherMainConfig.COMMON_SPEC);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, OtherMainConfig.CLIENT_SPEC);
	}
}
