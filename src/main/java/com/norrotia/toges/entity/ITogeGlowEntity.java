/*
 * Exposes a glow flag; setTogeGlow does nothing unless an implementer overrides it.
 */
package com.norrotia.toges.entity;

public interface ITogeGlowEntity {
    boolean isTogeGlow();

    default void setTogeGlow(boolean glow) {
    }
}
