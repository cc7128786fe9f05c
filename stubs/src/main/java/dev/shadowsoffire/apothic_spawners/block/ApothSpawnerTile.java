// Stand-in: Apothic Spawners.
package dev.shadowsoffire.apothic_spawners.block;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import dev.shadowsoffire.apothic_spawners.*;
import dev.shadowsoffire.apothic_spawners.stats.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ApothSpawnerTile extends BlockEntity {
    public final SpawnerLogicExt spawner = new SpawnerLogicExt();
    private final Map<SpawnerStat<?>, Object> stats = new HashMap<>();
    public ApothSpawnerTile(BlockPos pos, BlockState state) { super(ApothicSpawners.TILE, pos, state); }
    public Map<SpawnerStat<?>, Object> getStatsMap() { return stats; }

    @SuppressWarnings("unchecked")
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag statsTag = new CompoundTag();
        stats.forEach((stat, value) -> statsTag.put(SpawnerStats.REGISTRY.getKey(stat).toString(), ((Codec<Object>) stat.getValueCodec()).encodeStart(NbtOps.INSTANCE, value).getOrThrow()));
        tag.put("stats", statsTag);
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        stats.clear();
        CompoundTag statsTag = tag.getCompound("stats");
        for (String key : statsTag.getAllKeys()) {
            SpawnerStat<?> stat = SpawnerStats.REGISTRY.get(ResourceLocation.parse(key));
            if (stat != null) stats.put(stat, stat.getValueCodec().decode(NbtOps.INSTANCE, statsTag.get(key)).getOrThrow().getFirst());
        }
    }

    public class SpawnerLogicExt {
        private final Random random = new Random();
        private CompoundTag spawnData;
        private int spawnDelay = 20;
        public Either<BlockEntity, Entity> getOwner() { return Either.left(ApothSpawnerTile.this); }

        public void setEntityId(EntityType<?> type) {
            spawnData = new CompoundTag();
            spawnData.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        }

        /**
         * No player-range or nearby-mob cap is checked here, unlike vanilla spawner logic, which
         * waits for a player within 16 blocks and stops at 6 nearby mobs.
         */
        public void serverTick(ServerLevel level, BlockPos pos) {
            if (spawnData == null || --spawnDelay > 0) return;
            for (int i = 0; i < 4; i++) {
                double x = pos.getX() + (random.nextDouble() - random.nextDouble()) * 4 + 0.5;
                double y = pos.getY() + random.nextInt(3) - 1;
                double z = pos.getZ() + (random.nextDouble() - random.nextDouble()) * 4 + 0.5;
                Entity entity = EntityType.loadEntityRecursive(spawnData, level, e -> {
                    e.moveTo(x, y, z, 0, 0);
                    return e;
                });
                if (entity == null || !level.noCollision(entity.getBoundingBox())) continue;
                if (entity instanceof Mob mob && !checkSpawnPositionSpawner(mob, level)) continue;
                if (!level.tryAddFreshEntityWithPassengers(entity)) break;
            }
            spawnDelay = 200 + random.nextInt(601);
        }

        /**
         * Only obstruction is checked; vanilla spawner logic also runs the mob's spawn rules, such
         * as light level, unless the spawn data sets custom rules.
         */
        private boolean checkSpawnPositionSpawner(Mob mob, ServerLevel level) { return mob.checkSpawnObstruction(level); }
    }
}
