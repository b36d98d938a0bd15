/*
 * Defines the mod's two skull kinds and a floor and a wall skull block for them. Both blocks
 * create the same block entity class, which reports the mod's registered type. A floor skull also
 * carries a sound, and a note block beneath it plays that sound instead of its own note.
 */
package com.norrotia.toges.block.BaseBlock;

import com.norrotia.toges.init.TogesBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.NoteBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's skull blocks: floor and wall heads of each type share one block entity type.
 */
@Mod.EventBusSubscriber(modid = "toges")
public class ABaseBlock {
	/**
	 * The two skull kinds; each block is built with one of these constants.
	 */
	public enum Types implements SkullBlock.Type {
		CHUCKLESKULL,
		TOGE
	}

	public static class ABaseSkullBlock extends SkullBlock {
		/**
		 * Only onNoteBlockPlay reads this field. The wall variant keeps no sound, so a wall head
		 * never changes a note.
		 */
		public final SoundEvent sound;

		public ABaseSkullBlock(Types type, BlockBehaviour.Properties properties, SoundEvent sound) {
			super(type, properties);
			this.sound = sound;
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new ABaseSkullBlockEntity(pos, state);
		}
	}

	public static class ABaseWallSkullBlock extends WallSkullBlock {
		public ABaseWallSkullBlock(Types type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new ABaseSkullBlockEntity(pos, state);
		}
	}

	public static class ABaseSkullBlockEntity extends SkullBlockEntity {
		public ABaseSkullBlockEntity(BlockPos pos, BlockState state) {
			super(pos, state);
		}

		@Override
		public BlockEntityType<?> m_58903_() {
			// Reports the mod's registered type instead of the type the parent skull entity would
			// give.
			return TogesBlockEntities.ABASE_SKULL_BLOCK.get();
		}
	}

	/**
	 * A note block under a floor head plays the head's own sound, at the volume a mob head plays
	 * on a note block.
	 */
	@SubscribeEvent
	public static void onNoteBlockPlay(NoteBlockEvent.Play event) {
		// Only ABaseSkullBlock matches. ABaseWallSkullBlock extends WallSkullBlock and not this
		// class, so a wall head above the note block changes nothing here.
		if (event.getLevel().m_8055_(event.getPos().m_7494_()).m_60734_() instanceof ABaseSkullBlock head) {
			// Cancelling stops the note block's own sound, so only the head's sound plays.
			event.setCanceled(true);
			event.getLevel().m_5594_(null, event.getPos(), head.sound, SoundSource.RECORDS, 3.0F, 1.0F);
		}
	}
}
