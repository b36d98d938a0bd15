// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (plain, not the library).
package com.mojang.serialization;

import java.util.function.Function;

/** Reads a value of A from the entries of a map. */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() { public <T> DataResult<A> parse(DynamicOps<T> ops, T in) { return ops.getMap(in).flatMap(m -> self.decode(ops, m)); } };
    }
    /**
     * from goes unused; the library encodes with it.
     */
    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() { public <T> DataResult<B> decode(DynamicOps<T> ops, MapLike<T> in) { return self.decode(ops, in).map(to); } };
    }
}
