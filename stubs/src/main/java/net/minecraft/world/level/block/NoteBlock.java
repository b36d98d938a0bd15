// Stand-in for the game's net.minecraft.world.level.block.NoteBlock (plain, not the game).
package net.minecraft.world.level.block;

import java.util.Locale;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.NoteBlockEvent;

/** Used, it plays a note: Forge's note event first (a canceled one plays nothing of its own), else the sound of the instrument below. */
public class NoteBlock extends Block {
    public NoteBlock(Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!MinecraftForge.EVENT_BUS.post(new NoteBlockEvent.Play(level, pos))) {
            String instrument = level.m_8055_(pos.m_7495_()).m_280603_().name().toLowerCase(Locale.ROOT);
            // Pitch is always 1 and no note is tuned, unlike the game.
            level.m_5594_(null, pos, SoundEvent.m_262824_(new ResourceLocation("block.note_block." + instrument)), SoundSource.RECORDS, 3.0F, 1.0F);
        }
        return InteractionResult.CONSUME;
    }
}
