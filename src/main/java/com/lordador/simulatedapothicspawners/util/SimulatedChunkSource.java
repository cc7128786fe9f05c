/*
 * Chunk cache for a SimulatedLevel that never loads or generates real chunks. getChunk builds a
 * new SimulatedChunk on every call, ticking is skipped, and the loaded-chunk count and light
 * engine are stubbed out. The superclass is still built with parts taken from the real server: a
 * storage access from SimulatedLevelStorageSource, the server's data fixer, structure manager and
 * executor, a flat generator over the void biome, and the player list's view and simulation
 * distances. The progress and chunk-status listeners do nothing.
 */
package com.lordador.simulatedapothicspawners.util;

import com.lordador.simulatedapothicspawners.mixin.simulated.MinecraftServerAccessor;

import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ThreadedLevelLightEngine;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;

import org.jetbrains.annotations.Nullable;

public class SimulatedChunkSource extends ServerChunkCache
{
    public SimulatedChunkSource(SimulatedLevel level) {
        // The executor is private on MinecraftServer, hence the MinecraftServerAccessor cast, and
        // the flat settings carry no layers or structure overrides.
        super(level, new SimulatedLevelStorageSource().createAccess(""), level.getServer().getFixerUpper(), level.getServer().getStructureManager(), ((MinecraftServerAccessor)level.getServer()).simulatedapothicspawners$getExecutor(),
                new FlatLevelSource(new FlatLevelGeneratorSettings(Optional.empty(), level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.THE_VOID), List.of())),
                level.getServer().getPlayerList().getViewDistance(), level.getServer().getPlayerList().getSimulationDistance(),
                false, new ChunkProgressListener()
        {
            // All four progress callbacks are empty because this cache reports no generation
            // progress.
            @Override
            public void updateSpawnPos(ChunkPos chunkPos)
            {

            }

            @Override
            public void onStatusChange(ChunkPos chunkPos, @Nullable ChunkStatus chunkStatus)
            {

            }

            @Override
            public void start()
            {

            }

            @Override
            public void stop()
            {

            }
        }, (chunkPos, fullChunkStatus) ->
        {
        }, level::getDataStorage);
    }

    @Nullable
    @Override
    public ChunkAccess getChunk(int x, int z, ChunkStatus requiredStatus, boolean load)
    {
        // The status and load flags are ignored. Each call builds a new chunk, but since
        // SimulatedChunk forwards reads to the level, repeated lookups still see the same block
        // data.
        return new SimulatedChunk(new ChunkPos(x, z), (SimulatedLevel) level);
    }

    @Override
    public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks)
    {
        // Chunk ticking is disabled for the simulated level
    }

    @Override
    public String gatherStats()
    {
        return "Simulated Chunk";
    }

    @Override
    public int getLoadedChunksCount()
    {
        // Reports zero because getChunk never keeps the chunks it builds.
        return 0;
    }

    @Override
    public ThreadedLevelLightEngine getLightEngine()
    {
        return null;
    }
}
