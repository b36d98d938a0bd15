// Stand-in for the game's net.minecraft.client.animation.AnimationDefinition (plain, not the game).
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A clip: its length (seconds), whether it loops, and the channels per part name (lengthInSeconds, looping, boneAnimations). */
public record AnimationDefinition(float f_232255_, boolean f_232256_, Map<String, List<AnimationChannel>> f_232257_) {
    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> channels = new LinkedHashMap<>();
        private boolean looping;

        private Builder(float length) { this.length = length; }

        /** withLength. */
        public static Builder m_232275_(float seconds) { return new Builder(seconds); }
        /** looping. */
        public Builder m_232274_() { looping = true; return this; }
        /** addAnimation. */
        public Builder m_232279_(String part, AnimationChannel channel) {
            channels.computeIfAbsent(part, k -> new ArrayList<>()).add(channel);
            return this;
        }
        /** build. */
        public AnimationDefinition m_232282_() { return new AnimationDefinition(length, looping, channels); }
    }
}
