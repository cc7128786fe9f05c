// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

import java.util.concurrent.*;
import net.minecraft.world.level.*;

public interface EntityPersistentStorage<T> {
    CompletableFuture<ChunkEntities<T>> loadEntities(ChunkPos pos);
    void storeEntities(ChunkEntities<T> entities);
    void flush(boolean sync);
}
