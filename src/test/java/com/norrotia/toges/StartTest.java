/*
 * Starts the mod once through TestGame.GAME and checks what loading leaves behind: the toges
 * entries in each registry, the spawn rules and attribute values of every mob type, the Toges
 * level with its biome source, and the common config file. The registry test reads keys through
 * registered, which walks IForgeRegistry.ALL. The mob test builds a flat level and creates one
 * entity per type to read its attributes. The config tests write and delete files under the game
 * directory, and the first of them reloads in a finally block so later tests see the default
 * values again.
 */
package com.norrotia.toges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.init.TogesDimensions;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.world.biome.TogesBiomeSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.IForgeRegistry;
import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

class StartTest {
	/**
	 * Picks every registry whose key's m_135782_().m_135815_() equals registry (such as
	 * "entity_type" or "worldgen/biome_source"), keeps only keys whose m_135827_() is "toges", and
	 * returns their m_135815_() values as a set, so order does not matter and repeated names
	 * collapse.
	 */
	private static Set<String> registered(String registry) {
		return IForgeRegistry.ALL.entrySet().stream().filter(e -> e.getKey().m_135782_().m_135815_().equals(registry))
				.flatMap(e -> e.getValue().getKeys().stream()).filter(k -> k.m_135827_().equals("toges"))
				.map(ResourceLocation::m_135815_).collect(Collectors.toSet());
	}

	@Test
	void theLoaderRegistersEveryEntryUnderToges() {
		assertInstanceOf(TogesMod.class, TestGame.GAME.mod);
		// Exact set equality: an extra toges entry fails the test just as a missing one does.
		assertEquals(Set.of("toge", "toge_necromancer", "sigma_pig", "alpha_cow", "chad_wolf", "rotspite", "chuckleskull",
				"armored_spite", "chuckle_vanguard", "toge_necromancer_bullet"), registered("entity_type"));
		assertEquals(Set.of("toges_letter", "toge_brush", "toge_colloid", "sigma_pig_armor_boots", "toge_helmet", "toge_head",
				"chuckleskull_skull"), registered("item"));
		assertEquals(Set.of("toges_portal_block", "chuckleskull_skull", "chuckleskull_wall_head", "toge_head", "toge_wall_head"),
				registered("block"));
		assertEquals(Set.of("abase_skull_block"), registered("block_entity_type"));
		assertEquals(Set.of("toge_start", "toge_death", "toge_music", "toge_attack", "chuckleskull_ambient"), registered("sound_event"));
		assertEquals(Set.of("toge_summon"), registered("particle_type"));
		assertEquals(Set.of("toges_portal"), registered("point_of_interest_type"));
		assertEquals(Set.of("toges"), registered("worldgen/biome_source"));
	}

	@Test
	void setupAndAttributeHandlersRanForEveryMob() {
		// The floor is stone at y = 0 from -16 to 16, so y = 1 stands on stone and y = 40 is open
		// air.
		ServerLevel level = TestGame.flatLevel();
		List<EntityType<? extends Mob>> mobs = List.of(TogesEntityType.TOGE.get(), TogesEntityType.TOGE_NECROMANCER.get(),
				TogesEntityType.SIGMA_PIG.get(), TogesEntityType.ALPHA_COW.get(), TogesEntityType.CHAD_WOLF.get(),
				TogesEntityType.ROTSPITE.get(), TogesEntityType.CHUCKLESKULL.get(), TogesEntityType.ARMORED_SPITE.get(),
				TogesEntityType.CHUCKLE_VANGUARD.get());
		for (EntityType<? extends Mob> type : mobs) {
			// Unregistered, every place would pass: the rule the setup handler queued wants a block below, refusing the air up here.
			assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(0, 40, 0), level.m_213780_()), type.toString());
			// At y = 1, directly on the stone floor, each type's queued rule is expected to allow
			// the spawn.
			assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(0, 1, 0), level.m_213780_()), type.toString());
		}
		// Each value is read from a freshly created entity of the type; the 1e-6 tolerance allows
		// for values such as 0.22 and 15.9 that have no exact binary form.
		assertAttribute(TogesEntityType.CHAD_WOLF.get(), level, Attributes.f_22276_, 30);
		assertAttribute(TogesEntityType.CHAD_WOLF.get(), level, Attributes.f_22281_, 18);
		assertAttribute(TogesEntityType.CHUCKLE_VANGUARD.get(), level, Attributes.f_22284_, 12);
		assertAttribute(TogesEntityType.CHUCKLE_VANGUARD.get(), level, Attributes.f_22276_, 24);
		assertAttribute(TogesEntityType.SIGMA_PIG.get(), level, Attributes.f_22276_, 15);
		assertAttribute(TogesEntityType.ALPHA_COW.get(), level, Attributes.f_22279_, 0.22);
		assertAttribute(TogesEntityType.TOGE.get(), level, Attributes.f_22281_, 15.9);
		assertAttribute(TogesEntityType.TOGE_NECROMANCER.get(), level, Attributes.f_22277_, 64);
		assertAttribute(TogesEntityType.ROTSPITE.get(), level, Attributes.f_22276_, 20);
		assertAttribute(TogesEntityType.ARMORED_SPITE.get(), level, Attributes.f_22276_, 20);
		assertAttribute(TogesEntityType.CHUCKLESKULL.get(), level, Attributes.f_22279_, 0.25);
	}

	private static void assertAttribute(EntityType<? extends LivingEntity> type, ServerLevel level, Attribute attribute, double expected) {
		// Creates an unplaced entity of the type in level and reads the attribute through
		// m_21133_; the message carries type and attribute so a failure names the pair.
		assertEquals(expected, type.m_20615_(level).m_21133_(attribute), 1e-6, type + " " + attribute);
	}

	@Test
	void theServerMakesTheTogesLevelWithItsDecodedBiomeSource() {
		// Expects the server to have made a level under TogesDimensions.TOGES whose own key
		// matches, and to hold a TogesBiomeSource decoded for that key in biomeSources.
		ResourceKey<net.minecraft.world.level.Level> key = TogesDimensions.TOGES;
		assertEquals(key, TestGame.GAME.server.m_129880_(key).m_46472_());
		assertInstanceOf(TogesBiomeSource.class, TestGame.GAME.server.biomeSources.get(key));
	}

	@Test
	void theCommonConfigIsWrittenWithDefaultsAndEditsAreBakedOnTheNextLoad() throws Exception {
		// Only the first COMMON config in the loading context is used; orElseThrow fails the test
		// if there is none.
		ModConfig common = ModLoadingContext.get().configs.stream().filter(c -> c.getType() == ModConfig.Type.COMMON).findFirst().orElseThrow();
		Path file = TestGame.GAME.configPath(common);
		assertEquals("toges-common.toml", file.getFileName().toString());
		try {
			// Deleting the file makes the next load write it afresh from the spec; zeroing
			// TOGEMaxHealth first shows that the 1024.5 read afterwards came from baking.
			Files.deleteIfExists(file);
			OtherMainConfig.TOGEMaxHealth = 0;
			TestGame.GAME.loadConfigs();
			// 1024.5 is the TOGEMaxHealth default, so finding it in the text shows the defaults
			// were saved to disk.
			assertTrue(Files.readString(file).contains("1024.5"));
			assertEquals(1024.5, OtherMainConfig.TOGEMaxHealth);
			assertEquals(30, OtherMainConfig.TOGEHelmetDamageCap);
			assertTrue(OtherMainConfig.BossBaseAttributeCanUseConfig);

			// The edit goes straight to the file through night-config, as a hand edit would, so
			// only the next loadConfigs brings it into the statics.
			try (CommentedFileConfig edit = CommentedFileConfig.of(file.toFile())) {
				edit.load();
				// Paths are the table names followed by the key; 500.0 lies in range and is
				// expected to survive baking.
				edit.set(List.of("Attributes", "Boss", "TOGE", "无敌宇宙领主最大生命值"), 500.0);
				// Out of range: the spec puts the default back.
				edit.set(List.of("Attributes", "TOGENecromancer", "无敌宇宙死灵法师限伤"), -3.0);
				edit.save();
			}
			TestGame.GAME.loadConfigs();
			assertEquals(500.0, OtherMainConfig.TOGEMaxHealth);
			// 50.0 is the value the spec put back for the necromancer cap.
			assertEquals(50.0, OtherMainConfig.TOGENecromancerDamageCap);
		} finally {
			// Removing the edited file and loading again rewrites the defaults and bakes them, so
			// later tests do not inherit 500.0.
			Files.deleteIfExists(file);
			TestGame.GAME.loadConfigs();
		}
	}

	@Test
	void loadConfigBindsASpecToAFile() throws Exception {
		// A file name other than the mod's own, to show loadConfig binds any spec to any path.
		Path file = TestGame.GAME.gameDir.resolve("config").resolve("bound.toml");
		try {
			// Only one key is written; every other entry of the spec is absent from the file.
			Files.writeString(file, "[Items]\n\"无敌宇宙领主王冠限伤\" = 12.5\n");
			// configure builds a new CommonConfig with its own spec, apart from the registered
			// one, so the values read here do not come from the OtherMainConfig statics.
			Pair<OtherMainConfig.CommonConfig, ForgeConfigSpec> config = new ForgeConfigSpec.Builder().configure(OtherMainConfig.CommonConfig::new);
			OtherMainConfig.loadConfig(config.getRight(), file.toString());
			// The file's 12.5 wins over the default of 30 the registered config gave
			// TOGEHelmetDamageCap.
			assertEquals(12.5, config.getLeft().TOGEHelmetDamageCap.get());
			// The absent TOGEMaxHealth entry comes back at its default and is written into the
			// file, so loadConfig both fills gaps and saves.
			assertEquals(1024.5, config.getLeft().TOGEMaxHealth.get());
			assertTrue(Files.readString(file).contains("1024.5"));
		} finally {
			Files.deleteIfExists(file);
		}
	}
}
