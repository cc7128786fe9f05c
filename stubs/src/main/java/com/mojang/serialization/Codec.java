// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = of(DynamicOps::createString, DynamicOps::getStringValue);
    Codec<Integer> INT = of(DynamicOps::createInt, (ops, v) -> ops.getNumberValue(v).map(Number::intValue));
    Codec<Boolean> BOOL = of(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }
    default MapCodec<A> fieldOf(String name) { return field(name, true).xmap(Optional::get, Optional::of); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return field(name, false); }

    default MapCodec<A> optionalFieldOf(String name, A dflt) {
        return field(name, false).xmap(o -> o.orElse(dflt), a -> Objects.equals(a, dflt) ? Optional.empty() : Optional.of(a));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {
            public <T> DataResult<T> encode(S in, DynamicOps<T> ops, T pre) { return Codec.this.encode(from.apply(in), ops, pre); }
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T in) {
                return Codec.this.decode(ops, in).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of(s, p.getSecond())));
            }
        };
    }

    private MapCodec<Optional<A>> field(String name, boolean required) {
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> in) {
                if (in.containsKey(name)) return Codec.this.parse(ops, in.get(name)).map(Optional::of);
                return required ? DataResult.error(() -> "Missing field " + name) : DataResult.success(Optional.empty());
            }
            public <T> DataResult<Map<String, T>> encode(Optional<A> in, DynamicOps<T> ops, Map<String, T> map) {
                return in.isEmpty() ? DataResult.success(map) : Codec.this.encodeStart(ops, in.get()).map(v -> { map.put(name, v); return map; });
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, Object> enc, BiFunction<DynamicOps<Object>, Object, DataResult<A>> dec) {
        return new Codec<>() {
            // The prefix is ignored and the value alone is returned, unlike DataFixerUpper's
            // primitive codecs, which merge it into the prefix.
            public <T> DataResult<T> encode(A in, DynamicOps<T> ops, T pre) { return DataResult.success((T) enc.apply((DynamicOps<Object>) ops, in)); }
            // The decoded pair keeps the whole input as its remainder, while DataFixerUpper's
            // primitive codecs return ops.empty().
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T in) { return dec.apply((DynamicOps<Object>) ops, in).map(a -> Pair.of(a, in)); }
        };
    }
}
