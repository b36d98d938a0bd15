/*
 * Registers one block entity type under the "toges" namespace, shared by four skull and head
 * blocks.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.block.BaseBlock.ABaseBlock;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TogesEntities {
	/**
	 * Entries are created only after this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "toges");
	/**
	 * The supplier runs at registration, so it calls get() on the four blocks only once they are
	 * registered.
	 */
	public static final RegistryObject<BlockEntityType<ABaseBlock.ABaseSkullBlockEntity>> ABASE_SKULL_BLOCK = REGISTRY.register("abase_skull_block", () -> BlockEntityType.Builder.m_155273_(ABaseBlock.ABaseSkullBlockEntity::new, TogesBlocks.CHUCKLESKULL_SKULL.get(), TogesBlocks.CHUCKLESKULL_WALL_SKULL.get(), TogesBlocks.TOGE_HEAD.get(), TogesBlocks.TOGE_WALL_HEAD.get()).m_58966_(null));
}
