// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult (plain, not the library).
package com.mojang.serialization;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** A value, or an error message. */
public final class DataResult<R> {
    private final R result;
    private final Supplier<String> error;

    private DataResult(R result, Supplier<String> error) { this.result = result; this.error = error; }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) { return error == null ? success(f.apply(result)) : error(error); }
    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) { return error == null ? f.apply(result) : error(error); }
    /**
     * allowPartial is ignored here, since this stub's errors hold no partial result;
     * DataFixerUpper's errors can carry one, which getOrThrow returns when allowPartial is true.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return result;
        onError.accept(error.get());
        throw new RuntimeException(error.get());
    }
    @Override public String toString() { return error == null ? "DataResult.Success[" + result + "]" : "DataResult.Error['" + error.get() + "']"; }

}
