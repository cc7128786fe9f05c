// Stand-in: Minecraft.
package net.minecraft.world.level.chunk.storage;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.nbt.*;
import net.minecraft.util.datafix.*;
import net.minecraft.world.level.*;

public class SimpleRegionStorage implements AutoCloseable {
    private final IOWorker worker;

    public SimpleRegionStorage(RegionStorageInfo info, Path folder, DataFixer fixerUpper, boolean sync, DataFixTypes dataFixType) {
        this.worker = new IOWorker(info, folder, sync);
    }

    /**
     * Nothing reaches disk: reads complete empty, writes are dropped and upgradeChunkTag returns
     * the tag unchanged, unlike the real storage.
     */
    public CompletableFuture<Optional<CompoundTag>> read(ChunkPos chunkPos) { return CompletableFuture.completedFuture(Optional.empty()); }
    public CompletableFuture<Void> write(ChunkPos chunkPos, CompoundTag data) { return CompletableFuture.completedFuture(null); }
    public CompoundTag upgradeChunkTag(CompoundTag tag, int version) { return tag; }
    public Dynamic<Tag> upgradeChunkTag(Dynamic<Tag> tag, int version) { return tag; }
    public CompletableFuture<Void> synchronize(boolean flushStorage) { return CompletableFuture.completedFuture(null); }
    public void close() throws IOException { worker.close(); }
    public RegionStorageInfo storageInfo() { return worker.storageInfo(); }
}
