// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps (plain, not the library).
package com.mojang.serialization;

/** Reads the values of one data format (T). */
public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);
    DataResult<MapLike<T>> getMap(T input);
}
