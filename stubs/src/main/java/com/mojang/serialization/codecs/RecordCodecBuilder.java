// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return mapCodec(b).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return b.apply(new Instance<>()).codec; }
    private <T> DataResult<Map<String, T>> write(O o, DynamicOps<T> ops, Map<String, T> map) { return codec.encode(getter.apply(o), ops, map); }

    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<List<Object>, O> make) {
        return of(o -> o, new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
                DataResult<List<Object>> r = DataResult.success(new ArrayList<>());
                for (RecordCodecBuilder<O, ?> f : fields) r = r.flatMap(l -> f.codec.decode(ops, in).map(v -> { l.add(v); return l; }));
                return r.map(make);
            }
            public <T> DataResult<Map<String, T>> encode(O o, DynamicOps<T> ops, Map<String, T> map) {
                DataResult<Map<String, T>> r = DataResult.success(map);
                for (RecordCodecBuilder<O, ?> f : fields) r = r.flatMap(m -> f.write(o, ops, m));
                return r;
            }
        });
    }

    /**
     * Only groups of one to three fields exist here; DataFixerUpper's Instance.group goes up to
     * sixteen.
     */
    public static class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> a) { return new P1<>(List.of(a)); }
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) { return new P2<>(List.of(a, b)); }
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b, RecordCodecBuilder<O, F3> c) { return new P3<>(List.of(a, b, c)); }
    }

    public record P1<O, F1>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function<F1, O> f) { return build(fields, v -> f.apply((F1) v.get(0))); }
    }

    public record P2<O, F1, F2>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<F1, F2, O> f) { return build(fields, v -> f.apply((F1) v.get(0), (F2) v.get(1))); }
    }

    public record P3<O, F1, F2, F3>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<F1, F2, F3, O> f) {
            return build(fields, v -> f.apply((F1) v.get(0), (F2) v.get(1), (F3) v.get(2)));
        }
    }
}
