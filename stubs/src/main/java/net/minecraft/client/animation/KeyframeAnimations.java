// Stand-in for the game's net.minecraft.client.animation.KeyframeAnimations (plain, not the game).
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.util.Mth;
import org.joml.Vector3f;

/** Plays a clip onto a model's parts, and makes keyframe values from editor units. */
public class KeyframeAnimations {
    /** animate: each channel's value at the clip time (looping clips wrap) is added onto the part of that name. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition def, long millis, float scale, Vector3f cache) {
        float time = millis / 1000.0F;
        if (def.f_232256_()) time %= def.f_232255_();
        for (Map.Entry<String, List<AnimationChannel>> e : def.f_232257_().entrySet()) {
            float t = time;
            model.m_233393_(e.getKey()).ifPresent(part -> e.getValue().forEach(channel -> {
                Keyframe[] k = channel.f_232211_();
                int from = 0;
                while (from + 1 < k.length && k[from + 1].f_232285_() <= t) from++;
                int to = Math.min(k.length - 1, from + 1);
                float span = k[to].f_232285_() - k[from].f_232285_();
                float alpha = span > 0 ? Mth.m_14036_((t - k[from].f_232285_()) / span, 0, 1) : 0;
                k[to].f_232287_().m_232222_(cache, alpha, k, from, to, scale);
                channel.f_232210_().m_232247_(part, cache);
            }));
        }
    }

    /** posVec: editor position (y up) to a part offset (y down). */
    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }
    /** degreeVec: degrees to radians. */
    public static Vector3f m_253186_(float x, float y, float z) { return new Vector3f(x, y, z).mul((float) Math.PI / 180); }
    /** scaleVec: a scale factor as what it adds to 1. */
    public static Vector3f m_253004_(double x, double y, double z) { return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1)); }
}
