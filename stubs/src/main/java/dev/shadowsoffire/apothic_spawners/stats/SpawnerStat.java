// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.stats;

import com.mojang.serialization.*;
import dev.shadowsoffire.apothic_spawners.block.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public interface SpawnerStat<T> {
    Codec<T> getValueCodec();
    Component getTooltipImpl(ApothSpawnerTile spawner);
    boolean applyModifier(ApothSpawnerTile spawner, T value, Optional<T> min, Optional<T> max);

    default MutableComponent name() {
        ResourceLocation id = SpawnerStats.REGISTRY.getKey(this);
        return Component.translatable("stat." + id.getNamespace() + "." + id.getPath());
    }

    static Component createTooltip(SpawnerStat<?> stat, MutableComponent value) {
        return Component.translatable("misc.apothic_spawners.value_concat", stat.name(), value);
    }
}
