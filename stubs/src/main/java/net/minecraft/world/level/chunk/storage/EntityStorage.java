// Stand-in: Minecraft.
package net.minecraft.world.level.chunk.storage;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.entity.*;

public class EntityStorage implements EntityPersistentStorage<Entity> {
    private final SimpleRegionStorage simpleRegionStorage;
    public EntityStorage(SimpleRegionStorage simpleRegionStorage) { this.simpleRegionStorage = simpleRegionStorage; }

    /**
     * Always completes with no entities, and storeEntities keeps nothing, unlike the real
     * region-file storage.
     */
    public CompletableFuture<ChunkEntities<Entity>> loadEntities(ChunkPos pos) {
        return CompletableFuture.completedFuture(new ChunkEntities<>(pos, List.of()));
    }

    public void storeEntities(ChunkEntities<Entity> entities) { }
    public void flush(boolean sync) { simpleRegionStorage.synchronize(sync); }
}
