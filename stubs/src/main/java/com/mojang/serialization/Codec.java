// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (plain, not the library).
package com.mojang.serialization;

import java.util.function.Function;

/** Reads a value of A from data of any format (decoding only). */
public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    Codec<String> STRING = new Codec<>() { public <T> DataResult<String> parse(DynamicOps<T> ops, T in) { return ops.getStringValue(in); } };

    /**
     * from goes unused, since this stub cannot encode; the library encodes with it.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() { public <T> DataResult<B> parse(DynamicOps<T> ops, T in) { return self.parse(ops, in).map(to); } };
    }
    /** The value under name in a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> map) {
                T v = map.get(name);
                return v == null ? DataResult.error(() -> "No key " + name + " in MapLike") : self.parse(ops, v);
            }
        };
    }
}
