/*
 * Provides entity-chunk region storage for a simulated level that never touches disk. Its worker
 * is closed as soon as the object is built. Reads give back an empty tag, and both upgrade
 * overloads throw away their input. Writes and synchronize return new futures that this class
 * never completes.
 */
package com.lordador.simulatedapothicspawners.util;

import com.mojang.serialization.Dynamic;
import com.lordador.simulatedapothicspawners.mixin.simulated.SimpleRegionStorageAccessor;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.chunk.storage.SimpleRegionStorage;

public class SimulatedRegionStorage extends SimpleRegionStorage {
    public SimulatedRegionStorage(SimulatedLevel level) {
        // An empty name and Path.of("") are used with the "entities" type, with the sync flag set
        // to false.
        super(new RegionStorageInfo("", level.dimension(), "entities"),
                Path.of(""), DataFixers.getDataFixer(), false, DataFixTypes.ENTITY_CHUNK);
        // kill the threads
        try {
            ((SimpleRegionStorageAccessor) this).simulatedapothicspawners$getWorker().close();
        } catch (Exception ignored) {}
    }

    @Override
    public CompletableFuture<Optional<CompoundTag>> read(ChunkPos chunkPos) {
        // Each read yields a present but empty tag, so callers see a chunk with no entities rather
        // than a missing chunk.
        return CompletableFuture.completedFuture(Optional.of(new CompoundTag()));
    }

    @Override
    public CompletableFuture<Void> write(ChunkPos chunkPos, @Nullable CompoundTag data) {
        return new CompletableFuture<>();
    }

    @Override
    public CompoundTag upgradeChunkTag(CompoundTag tag, int version) {
        return new CompoundTag();
    }

    @Override
    public Dynamic<Tag> upgradeChunkTag(Dynamic<Tag> tag, int version) {
        // Builds an empty Dynamic over NbtOps, ignoring both the input tag and the version.
        return new Dynamic<Tag>(NbtOps.INSTANCE);
    }

    @Override
    public CompletableFuture<Void> synchronize(boolean flushStorage) {
        return new CompletableFuture<>();
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public RegionStorageInfo storageInfo() {
        // Storage info comes from the worker through the mixin accessor, even though that worker
        // was closed in the constructor.
        return ((SimpleRegionStorageAccessor) this).simulatedapothicspawners$getWorker().storageInfo();
    }

}
