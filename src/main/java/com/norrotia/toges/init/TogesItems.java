/*
 * Registers the mod's items with a deferred register and caps the damage taken by anyone wearing
 * the Toge helmet. The letter, brush, colloid and boots come from their own classes. The helmet is
 * a plain ArmorItem over an inline material, and the two skulls are floor-or-wall block items.
 * onLivingHurt runs on every LivingHurtEvent and changes the amount only when the head slot holds
 * the helmet.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.config.OtherMainConfig;
import com.norrotia.toges.item.SigmaPigArmor;
import com.norrotia.toges.item.TogeBrush;
import com.norrotia.toges.item.TogeColloid;
import com.norrotia.toges.item.TogesLetter;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "toges")
public class TogesItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "toges");
	public static final RegistryObject<Item> TOGES_LETTER = REGISTRY.register("toges_letter", TogesLetter::new);
	public static final RegistryObject<Item> TOGE_BRUSH = REGISTRY.register("toge_brush", TogeBrush::new);
	public static final RegistryObject<Item> TOGE_COLLOID = REGISTRY.register("toge_colloid", TogeColloid::new);
	public static final RegistryObject<Item> SIGMA_PIG_ARMOR_BOOTS = REGISTRY.register("sigma_pig_armor_boots", SigmaPigArmor.Boots::new);
	/**
	 * The head armor the Toge spawns wearing, mended with the Toge's letter. Each hit its wearer
	 * takes is capped at OtherMainConfig.TOGEHelmetDamageCap (see onLivingHurt).
	 */
	public static final RegistryObject<Item> TOGE_HELMET = REGISTRY.register("toge_helmet", () -> new ArmorItem(new ArmorMaterial() {
		// Returns the same 407 whatever type is asked for; the material only ever backs a helmet.
		public int m_266425_(ArmorItem.Type type) { return 407; }
		public int m_7366_(ArmorItem.Type type) { return 3; }
		public int m_6646_() { return 15; }
		public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
		// TOGES_LETTER is resolved on each call, after registration, not when the material is
		// built.
		public Ingredient m_6230_() { return Ingredient.m_43929_(TOGES_LETTER.get()); }
		public String m_6082_() { return "toges:toge"; }
		public float m_6651_() { return 3.0F; }
		public float m_6649_() { return 0.1F; }
	}, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
	/**
	 * The skull items place the floor block, or the wall block when used on the side of a block.
	 */
	public static final RegistryObject<Item> TOGE_HEAD = REGISTRY.register("toge_head", () -> new StandingAndWallBlockItem(TogesBlocks.TOGE_HEAD.get(), TogesBlocks.TOGE_WALL_HEAD.get(), new Item.Properties().m_41497_(Rarity.EPIC), Direction.DOWN));
	/**
	 * The block suppliers run only when this item's supplier does. Forge registers blocks before
	 * items, so both TogesBlocks entries exist by then.
	 */
	public static final RegistryObject<Item> CHUCKLESKULL_SKULL = REGISTRY.register("chuckleskull_skull", () -> new StandingAndWallBlockItem(TogesBlocks.CHUCKLESKULL_SKULL.get(), TogesBlocks.CHUCKLESKULL_WALL_SKULL.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON), Direction.DOWN));

	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		// Example with a cap of 10: a hit of 25 is lowered to 10. A hit of 8 is left alone, as is
		// any hit on an entity with something else on its head.
		if (event.getEntity().m_6844_(EquipmentSlot.HEAD).m_150930_(TOGE_HELMET.get()) && event.getAmount() > OtherMainConfig.TOGEHelmetDamageCap) {
			event.setAmount((float) OtherMainConfig.TOGEHelmetDamageCap);
		}
	}
}
