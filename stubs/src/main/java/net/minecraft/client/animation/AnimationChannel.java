// Stand-in for the game's net.minecraft.client.animation.AnimationChannel (plain, not the game).
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** What a part's keyframes move (position, rotation or scale) and the keyframes (target, keyframes). */
public record AnimationChannel(Target f_232210_, Keyframe... f_232211_) {
    public interface Target {
        /** apply: adds the value onto the part. */
        void m_232247_(ModelPart part, Vector3f value);
    }

    public static class Targets {
        /** POSITION, ROTATION, SCALE. */
        public static final Target f_232250_ = ModelPart::m_252854_, f_232251_ = ModelPart::m_253123_, f_232252_ = ModelPart::m_252899_;
    }

    public interface Interpolation {
        /** apply: the value between keyframes[from] and keyframes[to] at alpha (0..1), times scale, into dest. */
        Vector3f m_232222_(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Interpolations {
        /** LINEAR: straight between the two keyframes. */
        public static final Interpolation f_232229_ = (dest, t, k, from, to, scale) ->
                k[from].f_232286_().lerp(k[to].f_232286_(), t, dest).mul(scale);
        /** CATMULLROM: a smooth curve through the two keyframes, shaped by the ones before and after. */
        public static final Interpolation f_232230_ = (dest, t, k, from, to, scale) -> {
            Vector3f p0 = k[Math.max(0, from - 1)].f_232286_(), p1 = k[from].f_232286_(), p2 = k[to].f_232286_(), p3 = k[Math.min(k.length - 1, to + 1)].f_232286_();
            return dest.set(catmullRom(t, p0.x, p1.x, p2.x, p3.x), catmullRom(t, p0.y, p1.y, p2.y, p3.y), catmullRom(t, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
