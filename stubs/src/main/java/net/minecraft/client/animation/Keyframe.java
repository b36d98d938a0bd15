// Stand-in for the game's net.minecraft.client.animation.Keyframe (plain, not the game).
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A value at a time (seconds), reached by the given interpolation (timestamp, target, interpolation). */
public record Keyframe(float f_232285_, Vector3f f_232286_, AnimationChannel.Interpolation f_232287_) {}
