// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public class DataResult<R> {
    public record Error<R>(String message) {}
    private final R value;
    private final Supplier<String> message;
    private DataResult(R value, Supplier<String> message) { this.value = value; this.message = message; }
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Errors here carry no partial result, unlike DataFixerUpper, whose error results can hold
     * one.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<Error<R>> error() { return isError() ? Optional.of(new Error<>(message.get())) : Optional.empty(); }
    public boolean isSuccess() { return message == null; }
    public boolean isError() { return message != null; }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return flatMap(v -> success(f.apply(v))); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return isError() ? error(message) : f.apply(value); }
    public R getOrThrow() { if (isError()) throw new IllegalStateException(message.get()); return value; }
}
