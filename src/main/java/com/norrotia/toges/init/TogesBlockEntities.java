/*
 * Registers a single block entity type, abase_skull_block, which is shared by both heads in
 * TogesBlocks in their floor and wall forms.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.block.BaseBlock.ABaseBlock;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TogesBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "toges");
	/**
	 * The four blocks are read with get() inside the supplier, so this type can be built only once
	 * TogesBlocks has registered them.
	 */
	public static final RegistryObject<BlockEntityType<ABaseBlock.ABaseSkullBlockEntity>> ABASE_SKULL_BLOCK = REGISTRY.register("abase_skull_block", () -> BlockEntityType.Builder.m_155273_(ABaseBlock.ABaseSkullBlockEntity::new, TogesBlocks.CHUCKLESKULL_SKULL.get(), TogesBlocks.CHUCKLESKULL_WALL_SKULL.get(), TogesBlocks.TOGE_HEAD.get(), TogesBlocks.TOGE_WALL_HEAD.get()).m_58966_(null));
}
