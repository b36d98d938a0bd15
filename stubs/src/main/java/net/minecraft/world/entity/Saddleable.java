// Stand-in for the game's net.minecraft.world.entity.Saddleable (plain, not the game).
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundSource;

/** An animal that can wear a saddle. */
public interface Saddleable {
    /** isSaddleable. */
    /** equipSaddle. */
    void m_5853_(@Nullable SoundSource source);
    /** isSaddled. */
    boolean m_6254_();
}
