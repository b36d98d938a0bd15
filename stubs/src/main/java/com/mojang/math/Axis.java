// Stand-in for the game's com.mojang.math.Axis (plain, not the game).
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the quaternion turning by an angle about it. */
@FunctionalInterface
public interface Axis {
    /** ZP: the positive z axis. */
    Axis f_252403_ = a -> new Quaternionf().rotationZ(a);

    /** rotation (radians). */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees. */
    default Quaternionf m_252977_(float degrees) { return m_252961_(degrees * (float) (Math.PI / 180)); }
}
