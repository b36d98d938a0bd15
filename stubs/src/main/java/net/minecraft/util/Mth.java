// Stand-in for the game's net.minecraft.util.Mth (plain, not the game).
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; the game's sin and cos use a lookup table, so results differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static double m_14008_(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    /** Where v lies between a and b, as a fraction (0 at a, 1 at b). */
    public static double m_14112_(double v, double a, double b) { return (v - a) / (b - a); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    /** rotLerp: the short way round between two angles (degrees). */
    public static float m_14189_(float t, float a, float b) { return a + t * m_14177_(b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    /** Degrees brought into [-180, 180). */
    public static float m_14177_(float deg) { float d = deg % 360.0F; if (d >= 180.0F) d -= 360.0F; if (d < -180.0F) d += 360.0F; return d; }
}
