/*
 * Declares the mod's blocks: a portal block and two mob heads, each with a floor form and a wall
 * form. Every head passes an ABaseBlock.Types value, which other code uses to pick its model and
 * skin. Each wall form is linked to its matching floor skull through m_60916_.
 */
package com.norrotia.toges.init;

import com.norrotia.toges.block.BaseBlock.ABaseBlock;
import com.norrotia.toges.block.TogesPortalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TogesBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "toges");
	public static final RegistryObject<Block> TOGES_PORTAL_BLOCK = REGISTRY.register("toges_portal_block", TogesPortalBlock::new);
	/**
	 * All four heads share hardness argument 1.0, and PushReaction.DESTROY means a piston breaks
	 * them rather than moving them.
	 */
	public static final RegistryObject<Block> CHUCKLESKULL_SKULL = REGISTRY.register("chuckleskull_skull", () -> new ABaseBlock.ABaseSkullBlock(ABaseBlock.Types.CHUCKLESKULL, BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.CUSTOM_HEAD).m_60978_(1.0F).m_278166_(PushReaction.DESTROY), TogesSoundEvents.CHUCKLESKULL_AMBIENT));
	/**
	 * CHUCKLESKULL_SKULL.get() runs inside the supplier, at registration time, because reading it
	 * while the static fields are set up would come before that block exists.
	 */
	public static final RegistryObject<Block> CHUCKLESKULL_WALL_SKULL = REGISTRY.register("chuckleskull_wall_head", () -> new ABaseBlock.ABaseWallSkullBlock(ABaseBlock.Types.CHUCKLESKULL, BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60916_(CHUCKLESKULL_SKULL.get()).m_278166_(PushReaction.DESTROY)));
	/**
	 * The Toge head plays TogesSoundEvents.TOGE_START, where the Chuckleskull floor skull plays
	 * its ambient sound.
	 */
	public static final RegistryObject<Block> TOGE_HEAD = REGISTRY.register("toge_head", () -> new ABaseBlock.ABaseSkullBlock(ABaseBlock.Types.TOGE, BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.CUSTOM_HEAD).m_60978_(1.0F).m_278166_(PushReaction.DESTROY), TogesSoundEvents.TOGE_START));
	public static final RegistryObject<Block> TOGE_WALL_HEAD = REGISTRY.register("toge_wall_head", () -> new ABaseBlock.ABaseWallSkullBlock(ABaseBlock.Types.TOGE, BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60916_(TOGE_HEAD.get()).m_278166_(PushReaction.DESTROY)));
}
