// Stand-in: Minecraft.
package net.minecraft.core.component;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DataComponentMap {
    public static final Codec<DataComponentMap> CODEC = new Codec<>() {
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(DataComponentMap input, DynamicOps<T> ops, T prefix) {
            List<Pair<T, T>> entries = new ArrayList<>();
            for (Map.Entry<DataComponentType<?>, Object> e : input.map.entrySet()) {
                Codec<Object> codec = (Codec<Object>) e.getKey().codec();
                if (codec == null) continue;
                DataResult<T> value = codec.encodeStart(ops, e.getValue());
                if (value.isError()) return value;
                entries.add(Pair.of(ops.createString(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey()).toString()), value.getOrThrow()));
            }
            return DataResult.success(ops.createMap(entries.stream()));
        }

        public <T> DataResult<Pair<DataComponentMap, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMapValues(input).flatMap(entries -> {
                DataComponentMap result = new DataComponentMap();
                for (Pair<T, T> e : entries.toList()) {
                    String id = ops.getStringValue(e.getFirst()).getOrThrow();
                    DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id));
                    if (type == null || type.codec() == null) return DataResult.error(() -> "Unknown component " + id);
                    DataResult<?> value = type.codec().parse(ops, e.getSecond());
                    if (value.isError()) return DataResult.error(() -> value.error().get().message());
                    result.map.put(type, value.getOrThrow());
                }
                return DataResult.success(Pair.of(result, input));
            });
        }
    };
    private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? map.remove(type) : map.put(type, value)); }

    public DataComponentMap copy() {
        DataComponentMap copy = new DataComponentMap();
        copy.map.putAll(map);
        return copy;
    }

    /**
     * A type held by the prototype but absent here is left out, so removals are not recorded,
     * unlike a vanilla DataComponentPatch, which marks them.
     */
    public DataComponentMap patchAgainst(DataComponentMap prototype) {
        DataComponentMap patch = new DataComponentMap();
        map.forEach((type, value) -> {
            if (!Objects.equals(prototype.map.get(type), value)) patch.map.put(type, value);
        });
        return patch;
    }

    public void setAll(DataComponentMap other) { map.putAll(other.map); }
    public boolean equals(Object o) { return o instanceof DataComponentMap other && map.equals(other.map); }
    public int hashCode() { return map.hashCode(); }
}
