// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

/**
 * Only maps, strings, numbers and booleans are covered here; the DataFixerUpper interface also has
 * lists and other types.
 */
public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number n);
    T createString(String s);
    T createBoolean(boolean b);
    T createMap(Stream<Pair<T, T>> s);
    DataResult<Number> getNumberValue(T t);
    DataResult<String> getStringValue(T t);
    DataResult<Boolean> getBooleanValue(T t);
    DataResult<Stream<Pair<T, T>>> getMapValues(T t);
    default T createInt(int i) { return createNumeric(i); }

    default DataResult<T> get(T input, String key) {
        return MapCodec.read(this, input).flatMap(m -> m.containsKey(key) ? DataResult.success(m.get(key)) : DataResult.error(() -> "Missing key " + key));
    }
}
