// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.modifiers;

import com.google.gson.*;
import com.mojang.serialization.*;
import dev.shadowsoffire.apothic_spawners.block.*;
import dev.shadowsoffire.apothic_spawners.stats.*;
import java.util.*;
import net.minecraft.resources.*;

public class StatModifier<T> {
    private final SpawnerStat<T> stat;
    private final T value;
    private final Optional<T> min;
    private final Optional<T> max;

    public StatModifier(SpawnerStat<T> stat, T value, Optional<T> min, Optional<T> max) {
        this.stat = stat;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    static StatModifier<?> parse(JsonObject json) {
        ResourceLocation id = ResourceLocation.parse(json.get("type").getAsString());
        SpawnerStat<?> stat = SpawnerStats.REGISTRY.get(id);
        if (stat == null) throw new IllegalArgumentException("Unknown spawner stat " + id);
        return parse(stat, json);
    }

    private static <T> StatModifier<T> parse(SpawnerStat<T> stat, JsonObject json) {
        // Any min or max in the JSON is ignored; both bounds are always empty here.
        return new StatModifier<>(stat, stat.getValueCodec().parse(JsonOps.INSTANCE, json.get("value")).getOrThrow(), Optional.empty(), Optional.empty());
    }

    public T value() { return value; }
    public boolean apply(ApothSpawnerTile tile) { return this.stat.applyModifier(tile, this.value, this.min, this.max); }
}
