/*
 * Checks what the mod's client renderers draw by counting and measuring the vertices each one
 * writes. Each test builds an entity with clientEntity, has the shared CLIENT draw it, and
 * compares the per-render-type buffers against one plain draw of the renderer's own model from
 * modelDraw. Extra layers, offset copies and scaling then appear as whole multiples of that single
 * draw, or as ratios of its extents. modelDraw reads the model as last posed, so the tests that
 * compare extents call CLIENT.draw first. The converted-pig case also runs a server level to
 * produce the entity it draws.
 */
package com.norrotia.toges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.norrotia.toges.client.model.BabyRotspiteModel;
import com.norrotia.toges.client.renderer.TogeNecromancerBulletRenderer;
import com.norrotia.toges.entity.ChadWolfEntity;
import com.norrotia.toges.entity.ChuckleVanguardEntity;
import com.norrotia.toges.entity.RotspiteEntity;
import com.norrotia.toges.entity.SigmaPigEntity;
import com.norrotia.toges.entity.toge.TogeEntity;
import com.norrotia.toges.entity.projectile.TogeNecromancerBulletEntity;
import com.norrotia.toges.init.TogesEntityType;
import com.norrotia.toges.init.TogesItems;

import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.model.EntityModel;
import net.minecraft.core.BlockPos;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInClient;
import org.junit.jupiter.api.Test;

/** The mod's renderers, as the client's start registers them, drawing client-side entities. */
class ClientRenderTest {
	/**
	 * Started once and shared by every test, so all renderers come from one registration.
	 */
	private static final StandInClient CLIENT = TestGame.GAME.startClient();

	/** A new client-side entity of the type at (0, 1, 0) in a client level, ticked once. */
	private static <T extends Entity> T clientEntity(EntityType<T> type) {
		Level level = Level.client(Level.f_46428_, 0L);
		T entity = type.m_20615_(level);
		entity.m_6034_(0.0, 1.0, 0.0);
		level.m_7967_(entity);
		level.tick();
		return entity;
	}

	/**
	 * Maps a bare name into the mod's entity texture folder, for example "toge" becomes
	 * toges:textures/entity/toge.png.
	 */
	private static ResourceLocation texture(String name) {
		return new ResourceLocation("toges", "textures/entity/" + name + ".png");
	}

	/** The texture is a resource of the mod on the classpath, where the client reads it. */
	private static void assertTextureExists(ResourceLocation texture) {
		// Turns namespace and path into a classpath resource, for example
		// toges:textures/entity/toge.png is looked up as /assets/toges/textures/entity/toge.png.
		assertNotNull(ClientRenderTest.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()), texture + " missing");
	}

	/**
	 * A render type that drew nothing has no buffer at all, so it counts as 0 rather than failing
	 * the lookup.
	 */
	private static int count(MultiBufferSource.BufferSource drawn, RenderType type) {
		BufferBuilder buffer = drawn.buffers.get(type);
		return buffer == null ? 0 : buffer.vertices.size();
	}

	/** One plain draw (no move, turn or scale) of the renderer's current model, posed as last drawn. */
	@SuppressWarnings("unchecked")
	private static <T extends LivingEntity> List<BufferBuilder.Vertex> modelDraw(T entity) {
		// The model is fetched from the renderer on every call because the renderer can hold a
		// different model for the same entity type, as the baby Rotspite test shows.
		EntityModel<T> model = ((LivingEntityRenderer<T, ?>) CLIENT.renderer(entity)).m_7200_();
		BufferBuilder out = new BufferBuilder();
		// A fresh pose stack with no transforms gives vertices in the model's own space and size,
		// the reference that the scaled and offset draws are compared against.
		model.m_7695_(new PoseStack(), out, 0, OverlayTexture.f_118083_, 1, 1, 1, 1);
		return out.vertices;
	}

	private static int modelVertices(LivingEntity entity) {
		return modelDraw(entity).size();
	}

	private static double extent(List<BufferBuilder.Vertex> vertices, ToDoubleFunction<BufferBuilder.Vertex> axis) {
		// Range along one axis as max minus min. Both streams fall back to 0, so an empty list
		// gives an extent of 0.
		return vertices.stream().mapToDouble(axis).max().orElse(0) - vertices.stream().mapToDouble(axis).min().orElse(0);
	}

	@Test
	void togeAndNecromancerDrawThreeOffsetCopiesAndTheMain() {
		// The same checks run for both boss types, and only the expected texture name differs
		// between them.
		for (EntityType<? extends LivingEntity> type : List.of(TogesEntityType.TOGE.get(), TogesEntityType.TOGE_NECROMANCER.get())) {
			LivingEntity boss = clientEntity(type);
			MultiBufferSource.BufferSource drawn = CLIENT.draw(boss, 1.0F);
			ResourceLocation texture = CLIENT.renderer(boss).m_5478_(boss);
			assertEquals(texture(type == TogesEntityType.TOGE.get() ? "toge" : "toge_necromancer"), texture);
			assertTextureExists(texture);
			// Read with get rather than count, so a missing body buffer fails with an exception
			// instead of comparing 0.
			List<BufferBuilder.Vertex> body = drawn.buffers.get(RenderType.m_110473_(texture)).vertices;
			int once = modelVertices(boss);
			assertTrue(once > 0);
			// Three offset copies plus the unmoved main draw give four model-sized runs in one
			// buffer. Equal totals on the next line mean no other render type drew anything.
			assertEquals(4 * once, body.size());
			assertEquals(4 * once, drawn.vertexCount());
			// Each copy is the model moved by a small random offset, the last one not moved.
			BufferBuilder.Vertex main = body.get(3 * once);
			for (int copy = 0; copy < 3; copy++) {
				BufferBuilder.Vertex v = body.get(copy * once);
				double offset = Math.abs(v.x() - main.x()) + Math.abs(v.y() - main.y()) + Math.abs(v.z() - main.z());
				assertTrue(offset > 0 && offset < 0.1, "copy " + copy + " offset " + offset);
			}
		}
	}

	@Test
	void humanoidMobsDrawTheirModelTheArmorTheyWearAndTheItemInHand() {
		for (EntityType<? extends LivingEntity> type : List.of(TogesEntityType.ROTSPITE.get(), TogesEntityType.ARMORED_SPITE.get(), TogesEntityType.CHUCKLESKULL.get())) {
			LivingEntity mob = clientEntity(type);
			ResourceLocation texture = CLIENT.renderer(mob).m_5478_(mob);
			assertTextureExists(texture);
			// The body buffer must hold exactly one model's worth of vertices, with no copies.
			assertEquals(modelVertices(mob), count(CLIENT.draw(mob, 1.0F), RenderType.m_110473_(texture)));
		}
		LivingEntity spite = clientEntity(TogesEntityType.ARMORED_SPITE.get());
		spite.m_8061_(EquipmentSlot.HEAD, new ItemStack(TogesItems.TOGE_HELMET.get()));
		spite.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
		MultiBufferSource.BufferSource drawn = CLIENT.draw(spite, 1.0F);
		ResourceLocation armor = new ResourceLocation("toges", "textures/models/armor/toge_layer_1.png");
		assertTextureExists(armor);
		// The helmet shows the armor model's head and hat (one cube each), the sword one item cube.
		assertEquals(48, count(drawn, RenderType.m_110431_(armor)));
		assertEquals(24, count(drawn, RenderType.m_110452_(new ResourceLocation("minecraft", "textures/item/stone_sword.png"))));
		// 48 from the helmet plus 24 from the sword gives the 72 extra vertices, so nothing beyond
		// the model, armor and item is drawn.
		assertEquals(modelVertices(spite) + 72, drawn.vertexCount());
	}

	@Test
	void animalsDrawTheirModelAndThePigItsSaddleOnlyWhenSaddled() {
		for (EntityType<? extends LivingEntity> type : List.of(TogesEntityType.SIGMA_PIG.get(), TogesEntityType.ALPHA_COW.get(), TogesEntityType.CHAD_WOLF.get())) {
			LivingEntity animal = clientEntity(type);
			ResourceLocation texture = CLIENT.renderer(animal).m_5478_(animal);
			// The texture name is the description id without its prefix, so an id such as
			// entity.toges.sigma_pig expects toges:textures/entity/sigma_pig.png.
			assertEquals(texture(type.m_20675_().substring("entity.toges.".length())), texture);
			assertTextureExists(texture);
			MultiBufferSource.BufferSource drawn = CLIENT.draw(animal, 1.0F);
			assertEquals(modelVertices(animal), count(drawn, RenderType.m_110458_(texture)));
			// A total equal to one model shows that an unsaddled animal draws no extra layer.
			assertEquals(modelVertices(animal), drawn.vertexCount());
		}
		SigmaPigEntity pig = clientEntity(TogesEntityType.SIGMA_PIG.get());
		// After this call the saddle layer is expected to draw.
		pig.m_5853_(null);
		ResourceLocation saddle = texture("sigma_pig_saddle");
		assertTextureExists(saddle);
		MultiBufferSource.BufferSource drawn = CLIENT.draw(pig, 1.0F);
		assertEquals(modelVertices(pig), count(drawn, RenderType.m_110458_(saddle)));
		// The saddle layer repeats the whole model with the saddle texture, so the total is twice
		// one model.
		assertEquals(2 * modelVertices(pig), drawn.vertexCount());

		// A Toge killed outside a fight becomes a glowing Sigma Pig (drawn four times) that keeps its helmet and sword.
		ServerLevel level = TestGame.flatLevel();
		// The Toge is spawned in a server level, and the pig it becomes is then drawn by the
		// client.
		TogeEntity toge = TogesEntityType.TOGE.get().m_262496_(level, new BlockPos(0, 1, 0), MobSpawnType.SPAWN_EGG);
		toge.m_6074_();
		// Forty ticks give the conversion time to run, and the first Sigma Pig in the level is
		// then taken as the converted one.
		TestGame.ticks(level, 40);
		SigmaPigEntity converted = TestGame.all(level, SigmaPigEntity.class).get(0);
		MultiBufferSource.BufferSource dressed = CLIENT.draw(converted, 1.0F);
		assertEquals(4 * modelVertices(converted), count(dressed, RenderType.m_110458_(texture("sigma_pig"))));
		// The helmet shows the armor model's head and hat, the sword one item cube.
		assertEquals(4 * 48, count(dressed, RenderType.m_110431_(new ResourceLocation("toges", "textures/models/armor/toge_layer_1.png"))));
		assertEquals(4 * 24, count(dressed, RenderType.m_110452_(new ResourceLocation("minecraft", "textures/item/stone_sword.png"))));
		// Four draws, each of the model plus the 72 armor and item vertices, with nothing else in
		// any buffer.
		assertEquals(4 * (modelVertices(converted) + 72), dressed.vertexCount());
	}

	@Test
	void necromancerBulletDrawsShellOutlineAndGlowingTrail() {
		TogeNecromancerBulletEntity bullet = clientEntity(TogesEntityType.TOGE_NECROMANCER_BULLET.get());
		// Moving the bullet along x for four ticks builds the trail that is drawn below. At least
		// two points are needed to form one segment.
		bullet.m_20256_(new Vec3(0.5, 0.0, 0.0));
		for (int i = 0; i < 4; i++) bullet.m_9236_().tick();
		int points = bullet.getTrailPoints().size();
		assertTrue(points >= 2, "trail points " + points);
		TogeNecromancerBulletRenderer renderer = (TogeNecromancerBulletRenderer) CLIENT.renderer(bullet);
		ResourceLocation shell = renderer.m_5478_(bullet);
		ResourceLocation outline = renderer.getGlowTextureLocation(bullet);
		ResourceLocation glow = texture("toge_necromancer_bullet_glow");
		for (ResourceLocation t : List.of(shell, outline, glow)) assertTextureExists(t);
		MultiBufferSource.BufferSource drawn = CLIENT.draw(bullet, 1.0F);
		// The shell and its outline are each a single cube of 24 vertices, each in its own render
		// type.
		assertEquals(24, count(drawn, RenderType.m_110473_(shell)));
		assertEquals(24, count(drawn, RenderType.m_110452_(outline)));
		// One quad a segment between trail points, in the emissive, two-sided render type.
		List<BufferBuilder.Vertex> trail = drawn.buffers.get(RenderType.m_234338_(glow)).vertices;
		// n points make n - 1 segments of 4 vertices each, for example 5 points give 16.
		assertEquals(4 * (points - 1), trail.size());
		assertEquals(15728880, trail.get(0).light());
		// Shell and outline give 48 vertices, and together with the trail that accounts for every
		// vertex drawn.
		assertEquals(48 + trail.size(), drawn.vertexCount());
	}

	@Test
	void vanguardDrawsItsShieldOnlyWhileTheShieldIsUp() {
		ChuckleVanguardEntity vanguard = clientEntity(TogesEntityType.CHUCKLE_VANGUARD.get());
		ResourceLocation body = texture("chuckle_vanguard");
		ResourceLocation shield = texture("chuckle_vanguard_shield");
		assertTextureExists(body);
		assertTextureExists(shield);
		vanguard.setShield(true);
		MultiBufferSource.BufferSource up = CLIENT.draw(vanguard, 1.0F);
		assertEquals(modelVertices(vanguard), count(up, RenderType.m_110473_(body)));
		// With the shield up, the shield layer repeats the whole model with the shield texture.
		assertEquals(modelVertices(vanguard), count(up, RenderType.m_110452_(shield)));
		vanguard.setShield(false);
		MultiBufferSource.BufferSource down = CLIENT.draw(vanguard, 1.0F);
		assertEquals(0, count(down, RenderType.m_110452_(shield)));
		// With the shield down, the total equals the body alone, so no layer draws in its place.
		assertEquals(modelVertices(vanguard), down.vertexCount());
	}

	@Test
	void babyRotspiteDrawsTheBabyModelAndTextureAtDoubleScale() {
		RotspiteEntity adult = clientEntity(TogesEntityType.ROTSPITE.get());
		ResourceLocation adultTexture = texture("rotspite");
		// The adult is drawn before modelDraw so that the model holds the same pose in both.
		List<BufferBuilder.Vertex> adultBody = CLIENT.draw(adult, 1.0F).buffers.get(RenderType.m_110473_(adultTexture)).vertices;
		assertFalse(((LivingEntityRenderer<?, ?>) CLIENT.renderer(adult)).m_7200_() instanceof BabyRotspiteModel);
		// At scale 1 the drawn height equals the plain model's height, within 1e-4.
		assertEquals(extent(modelDraw(adult), BufferBuilder.Vertex::y), extent(adultBody, BufferBuilder.Vertex::y), 1e-4);

		RotspiteEntity baby = clientEntity(TogesEntityType.ROTSPITE.get());
		// After this call the renderer is expected to switch to the baby texture and model.
		baby.m_6863_(true);
		ResourceLocation babyTexture = CLIENT.renderer(baby).m_5478_(baby);
		assertEquals(texture("rotspite_baby"), babyTexture);
		assertTextureExists(babyTexture);
		List<BufferBuilder.Vertex> babyBody = CLIENT.draw(baby, 1.0F).buffers.get(RenderType.m_110473_(babyTexture)).vertices;
		assertInstanceOf(BabyRotspiteModel.class, ((LivingEntityRenderer<?, ?>) CLIENT.renderer(baby)).m_7200_());
		// The baby model (thinner boxes), drawn twice its own size.
		assertEquals(2 * extent(modelDraw(baby), BufferBuilder.Vertex::y), extent(babyBody, BufferBuilder.Vertex::y), 1e-4);
		assertEquals(2 * extent(modelDraw(baby), BufferBuilder.Vertex::x), extent(babyBody, BufferBuilder.Vertex::x), 1e-4);
		// The drawn baby differs in width from the adult, so it is not the adult model rescaled.
		assertNotEquals(extent(adultBody, BufferBuilder.Vertex::x), extent(babyBody, BufferBuilder.Vertex::x));
	}

	@Test
	void chadWolfDrawsItsHeldItemAtItsMouth() {
		ChadWolfEntity wolf = clientEntity(TogesEntityType.CHAD_WOLF.get());
		RenderType boneType = RenderType.m_110452_(new ResourceLocation("minecraft", "textures/item/bone.png"));
		MultiBufferSource.BufferSource empty = CLIENT.draw(wolf, 1.0F);
		// With an empty hand no bone buffer exists, and the total is the wolf model alone.
		assertEquals(0, count(empty, boneType));
		assertEquals(modelVertices(wolf), empty.vertexCount());
		wolf.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42500_));
		MultiBufferSource.BufferSource holding = CLIENT.draw(wolf, 1.0F);
		List<BufferBuilder.Vertex> bone = holding.buffers.get(boneType).vertices;
		// The held bone is drawn as one item cube.
		assertEquals(24, bone.size());
		// The wolf at (0, 1, 0) faces +z; its head pivot is 7/16 ahead and 1.66 up: the bone is held
		// ahead of it, at that height.
		double y = bone.stream().mapToDouble(BufferBuilder.Vertex::y).average().orElseThrow();
		double z = bone.stream().mapToDouble(BufferBuilder.Vertex::z).average().orElseThrow();
		assertTrue(z > 7 / 16.0 && z < 1.0, "z " + z);
		// 1.0 + 1.501 - 13.5/16 works out to about 1.657. The 0.2 tolerance accepts a height from
		// about 1.46 to 1.86.
		assertEquals(1.0 + 1.501 - 13.5 / 16, y, 0.2);
		wolf.m_6863_(true);
		// After this call the held bone is no longer drawn.
		assertEquals(0, count(CLIENT.draw(wolf, 1.0F), boneType));
	}
}
