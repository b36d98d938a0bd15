// Stand-in for the game's net.minecraft.world.BossEvent (plain, not the game).
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

/** A boss bar: id, name, fill (0 to 1), color, style, and whether it darkens the sky. */
public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress = 1.0F;
    private boolean darkenScreen;
    private final BossBarColor color;
    private final BossBarOverlay overlay;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id; this.name = name; this.color = color; this.overlay = overlay;
    }

    public UUID m_18860_() { return id; }
    public void m_6456_(Component name) { this.name = name; }
    public float m_142717_() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }
    public BossEvent m_7003_(boolean darkenScreen) { this.darkenScreen = darkenScreen; return this; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
