// Stand-in for Forge's net.minecraftforge.event.level.NoteBlockEvent (plain, not the game).
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class NoteBlockEvent extends BlockEvent {
    protected NoteBlockEvent(Level level, BlockPos pos) {
        super(level, pos);
    }

    /** Posted before a note block plays; canceled, it plays nothing of its own. */
    public static class Play extends NoteBlockEvent {
        /**
         * No instrument or note here, unlike Forge's.
         */
        public Play(Level level, BlockPos pos) {
            super(level, pos);
        }
    }
}
