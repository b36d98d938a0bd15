// Stand-in for DataFixerUpper's com.mojang.serialization.MapLike (plain, not the library).
package com.mojang.serialization;

import javax.annotation.Nullable;

/** A map value read by a DynamicOps. */
public interface MapLike<T> {
    @Nullable T get(String key);
}
