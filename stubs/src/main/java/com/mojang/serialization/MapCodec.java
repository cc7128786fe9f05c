// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    /**
     * Fields arrive as a plain string-keyed Map here, where DataFixerUpper's MapCodec decodes from
     * a MapLike.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public Codec<A> codec() {
        return new Codec<>() {
            // The prefix argument is ignored and a new map is built, whereas DataFixerUpper's
            // MapCodec codec merges its fields into the given prefix.
            public <T> DataResult<T> encode(A in, DynamicOps<T> ops, T pre) {
                return MapCodec.this.encode(in, ops, new LinkedHashMap<>())
                    .map(r -> ops.createMap(r.entrySet().stream().map(e -> Pair.of(ops.createString(e.getKey()), e.getValue()))));
            }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T in) { return read(ops, in).flatMap(r -> MapCodec.this.decode(ops, r)).map(a -> Pair.of(a, in)); }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>() {
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> in) { return MapCodec.this.decode(ops, in).map(to); }
            public <T> DataResult<Map<String, T>> encode(S in, DynamicOps<T> ops, Map<String, T> map) { return MapCodec.this.encode(from.apply(in), ops, map); }
        };
    }

    static <T> DataResult<Map<String, T>> read(DynamicOps<T> ops, T in) {
        return ops.getMapValues(in).flatMap(s -> {
            DataResult<Map<String, T>> r = DataResult.success(new LinkedHashMap<>());
            for (Pair<T, T> p : s.toList()) r = r.flatMap(m -> ops.getStringValue(p.getFirst()).map(k -> { m.put(k, p.getSecond()); return m; }));
            return r;
        });
    }
}
