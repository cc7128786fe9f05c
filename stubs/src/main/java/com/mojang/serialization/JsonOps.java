// Small working replacement for DataFixerUpper (outside code that no registry serves).
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    public JsonElement empty() { return JsonNull.INSTANCE; }
    public JsonElement createNumeric(Number n) { return new JsonPrimitive(n); }
    public JsonElement createString(String s) { return new JsonPrimitive(s); }
    public JsonElement createBoolean(boolean b) { return new JsonPrimitive(b); }

    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> s) {
        JsonObject o = new JsonObject();
        s.forEach(p -> o.add(p.getFirst().getAsString(), p.getSecond()));
        return o;
    }

    /**
     * Only numeric primitives pass here; DataFixerUpper's JsonOps also reads a boolean as 1 or 0.
     */
    public DataResult<Number> getNumberValue(JsonElement e) { return e instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : error("number", e); }
    public DataResult<String> getStringValue(JsonElement e) { return e instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : error("string", e); }
    /**
     * Only boolean primitives pass here; DataFixerUpper's JsonOps also reads a number as a
     * boolean.
     */
    public DataResult<Boolean> getBooleanValue(JsonElement e) { return e instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : error("boolean", e); }

    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement e) {
        return e instanceof JsonObject o ? DataResult.success(o.entrySet().stream().map(x -> Pair.of(createString(x.getKey()), x.getValue()))) : error("map", e);
    }

    private static <R> DataResult<R> error(String what, JsonElement e) { return DataResult.error(() -> "Not a " + what + ": " + e); }
}
