/*
 * Declares the mod's entity types with their category, size and tracking settings. On the mod bus
 * it also adds spawn rules during common setup and attaches attribute sets when attributes are
 * created. Each of the nine mob types appears in both init and registerAttributes, while the MISC
 * necromancer bullet appears in neither. The register helper waits until registration to finish
 * each builder under its registry name.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.entity.AlphaCowEntity;
import com.norrotia.toges.entity.ArmoredSpiteEntity;
import com.norrotia.toges.entity.ChadWolfEntity;
import com.norrotia.toges.entity.ChuckleVanguardEntity;
import com.norrotia.toges.entity.ChuckleskullEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.entity.toge.TogeEntity;
import com.norrotia.toges.entity.toge.TogeNecromancerEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TogesEntityType {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "toges");
	/**
	 * Toge and necromancer share one builder chain: tracking range 32, m_20699_ values 0.6 and
	 * 2.01, and m_20719_ and m_20714_ with Blocks.f_50070_, which no other type here uses.
	 */
	public static final RegistryObject<EntityType<TogeEntity>> TOGE = register("toge",
			EntityType.Builder.m_20704_(TogeEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(32).m_20719_().m_20714_(Blocks.f_50070_).setShouldReceiveVelocityUpdates(true).m_20699_(0.6f, 2.01f));
	public static final RegistryObject<EntityType<TogeNecromancerEntity>> TOGE_NECROMANCER = register("toge_necromancer",
			EntityType.Builder.m_20704_(TogeNecromancerEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(32).m_20719_().m_20714_(Blocks.f_50070_).setShouldReceiveVelocityUpdates(true).m_20699_(0.6f, 2.01f));
	/**
	 * The three CREATURE animals use tracking range 10, with m_20699_ pairs from 0.75, 1.1 for the
	 * wolf to 0.9, 1.4 for the cow.
	 */
	public static final RegistryObject<EntityType<SigmaPigEntity>> SIGMA_PIG = register("sigma_pig",
			EntityType.Builder.m_20704_(SigmaPigEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(10).m_20699_(0.9f, 1.3f));
	public static final RegistryObject<EntityType<AlphaCowEntity>> ALPHA_COW = register("alpha_cow",
			EntityType.Builder.m_20704_(AlphaCowEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(10).m_20699_(0.9f, 1.4f));
	public static final RegistryObject<EntityType<ChadWolfEntity>> CHAD_WOLF = register("chad_wolf",
			EntityType.Builder.m_20704_(ChadWolfEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(10).m_20699_(0.75f, 1.1f));
	/**
	 * The four MONSTER types use tracking range 8; the two spites share 0.6, 1.5 and the two
	 * chuckle types share 0.6, 1.99.
	 */
	public static final RegistryObject<EntityType<RotspiteEntity>> ROTSPITE = register("rotspite",
			EntityType.Builder.m_20704_(RotspiteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(8).m_20699_(0.6f, 1.5f));
	public static final RegistryObject<EntityType<ChuckleskullEntity>> CHUCKLESKULL = register("chuckleskull",
			EntityType.Builder.m_20704_(ChuckleskullEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(8).m_20699_(0.6f, 1.99f));
	public static final RegistryObject<EntityType<ArmoredSpiteEntity>> ARMORED_SPITE = register("armored_spite",
			EntityType.Builder.m_20704_(ArmoredSpiteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(8).m_20699_(0.6f, 1.5f));
	public static final RegistryObject<EntityType<ChuckleVanguardEntity>> CHUCKLE_VANGUARD = register("chuckle_vanguard",
			EntityType.Builder.m_20704_(ChuckleVanguardEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(8).m_20699_(0.6f, 1.99f));
	/**
	 * The bullet skips the velocity-update and tracking-range setters the others use and calls
	 * m_20702_(4) and m_20717_(10) instead.
	 */
	public static final RegistryObject<EntityType<TogeNecromancerBulletEntity>> TOGE_NECROMANCER_BULLET = register("toge_necromancer_bullet",
			EntityType.Builder.<TogeNecromancerBulletEntity>m_20704_(TogeNecromancerBulletEntity::new, MobCategory.MISC).m_20702_(4).m_20717_(10).m_20699_(0.3f, 0.3f));
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// m_20712_ runs inside the supplier, so each builder is finished once, at registration
		// time, with the same name that serves as its registry key.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers these calls until after the parallel setup phase, so writes to the
		// shared SpawnPlacements table run one at a time.
		event.enqueueWork(() -> {
			// All nine types get the same rule: ON_GROUND placement at the
			// MOTION_BLOCKING_NO_LEAVES height, checked by Mob::m_217057_, so the monster types
			// pass the same check as the animals.
			SpawnPlacements.m_21754_(TOGE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(TOGE_NECROMANCER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(SIGMA_PIG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(ALPHA_COW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(CHAD_WOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(ROTSPITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(CHUCKLESKULL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(ARMORED_SPITE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
			SpawnPlacements.m_21754_(CHUCKLE_VANGUARD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Only the Toge pair use createAttributes from their own classes; the rest call static
		// methods named like vanilla ones.
		event.put(TOGE.get(), TogeEntity.createAttributes().m_22265_());
		event.put(TOGE_NECROMANCER.get(), TogeNecromancerEntity.createAttributes().m_22265_());
		event.put(SIGMA_PIG.get(), SigmaPigEntity.m_29503_().m_22265_());
		event.put(ALPHA_COW.get(), AlphaCowEntity.m_28307_().m_22265_());
		event.put(CHAD_WOLF.get(), ChadWolfEntity.m_30425_().m_22265_());
		// ROTSPITE and ARMORED_SPITE both call a method named m_34328_, each through its own
		// class, just as CHUCKLESKULL and CHUCKLE_VANGUARD both call m_32166_.
		event.put(ROTSPITE.get(), RotspiteEntity.m_34328_().m_22265_());
		event.put(CHUCKLESKULL.get(), ChuckleskullEntity.m_32166_().m_22265_());
		event.put(ARMORED_SPITE.get(), ArmoredSpiteEntity.m_34328_().m_22265_());
		event.put(CHUCKLE_VANGUARD.get(), ChuckleVanguardEntity.m_32166_().m_22265_());
	}
}
