// Stand-in: Minecraft.
package net.minecraft.util;

import java.util.function.*;

public final class ByIdMap {
    public static <T> IntFunction<T> continuous(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
        // Ids are not checked to be distinct and to cover 0 to n-1, so a gap keeps the value that
        // started at that index; Minecraft throws instead.
        T[] byId = values.clone();
        for (T value : values) byId[idGetter.applyAsInt(value)] = value;
        return id -> id >= 0 && id < byId.length ? byId[id] : switch (strategy) {
            case ZERO -> byId[0];
            case WRAP -> byId[Math.floorMod(id, byId.length)];
            case CLAMP -> byId[id < 0 ? 0 : byId.length - 1];
        };
    }

    public enum OutOfBoundsStrategy {
        ZERO, WRAP, CLAMP
    }
}
