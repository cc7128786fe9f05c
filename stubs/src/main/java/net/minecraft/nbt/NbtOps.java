// Stand-in: Minecraft.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public Tag empty() { return EndTag.INSTANCE; }

    public Tag createNumeric(Number n) {
        if (n instanceof Byte b) return ByteTag.valueOf(b);
        // Shorts become int tags and floats double tags here, where Minecraft's NbtOps makes short
        // and float tags.
        if (n instanceof Integer || n instanceof Short) return IntTag.valueOf(n.intValue());
        return n instanceof Long l ? LongTag.valueOf(l) : DoubleTag.valueOf(n.doubleValue());
    }

    public Tag createString(String s) { return StringTag.valueOf(s); }
    public Tag createBoolean(boolean b) { return ByteTag.valueOf(b); }

    public Tag createMap(Stream<Pair<Tag, Tag>> s) {
        CompoundTag c = new CompoundTag();
        s.forEach(p -> c.put(((StringTag) p.getFirst()).getAsString(), p.getSecond()));
        return c;
    }

    public DataResult<Number> getNumberValue(Tag t) { return t instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : error("number", t); }
    public DataResult<String> getStringValue(Tag t) { return t instanceof StringTag s ? DataResult.success(s.getAsString()) : error("string", t); }
    public DataResult<Boolean> getBooleanValue(Tag t) { return getNumberValue(t).map(n -> n.doubleValue() != 0); }

    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag t) {
        return t instanceof CompoundTag c ? DataResult.success(c.getAllKeys().stream().map(k -> Pair.of(createString(k), c.get(k)))) : error("map", t);
    }

    private static <R> DataResult<R> error(String what, Tag t) { return DataResult.error(() -> "Not a " + what + ": " + t); }
}
