// Stand-in: Minecraft.
package net.minecraft.server.level;

import com.mojang.datafixers.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.server.level.progress.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.chunk.status.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.*;

public class ServerChunkCache {
    public final ServerLevel level;
    public final ChunkMap chunkMap;
    private final ThreadedLevelLightEngine lightEngine = new ThreadedLevelLightEngine();

    public ServerChunkCache(ServerLevel level, LevelStorageSource.LevelStorageAccess levelStorageAccess, DataFixer fixerUpper, StructureTemplateManager structureManager,
                            Executor dispatcher, ChunkGenerator generator, int viewDistance, int simulationDistance, boolean sync, ChunkProgressListener progressListener,
                            ChunkStatusUpdateListener chunkStatusListener, Supplier<DimensionDataStorage> overworldDataStorage) {
        this.level = level;
        this.chunkMap = new ChunkMap(level);
    }

    /**
     * Always null here, where Minecraft returns, loads or generates the chunk as asked.
     */
    public ChunkAccess getChunk(int x, int z, ChunkStatus requiredStatus, boolean load) { return null; }
    /**
     * A no-op here, where Minecraft ticks the loaded chunks.
     */
    public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks) { }
    public String gatherStats() { return "ServerChunkCache: " + getLoadedChunksCount(); }
    public int getLoadedChunksCount() { return 0; }
    public ThreadedLevelLightEngine getLightEngine() { return lightEngine; }
}
