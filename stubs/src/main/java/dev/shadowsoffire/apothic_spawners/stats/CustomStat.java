// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.stats;

import dev.shadowsoffire.apothic_spawners.block.*;

public abstract class CustomStat<T> implements SpawnerStat<T> {
    protected final T defaultValue;
    public CustomStat(T defaultValue) { this.defaultValue = defaultValue; }

    @SuppressWarnings("unchecked")
    public T getValue(ApothSpawnerTile spawner) { return (T) spawner.getStatsMap().getOrDefault(this, defaultValue); }
    public void setValue(ApothSpawnerTile spawner, T value) { spawner.getStatsMap().put(this, value); }
}
