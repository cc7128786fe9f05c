// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.stats;

import dev.shadowsoffire.apothic_spawners.block.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class SpawnerStats {
    public static final Registry<SpawnerStat<?>> REGISTRY = BuiltInRegistries.registry(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("apothic_spawners", "spawner_stat")));

    public static void generateTooltip(ApothSpawnerTile tile, Consumer<Component> list) {
        for (SpawnerStat<?> stat : REGISTRY) { if (tile.getStatsMap().containsKey(stat)) list.accept(stat.getTooltipImpl(tile)); }
    }
}
