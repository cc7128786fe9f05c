/*
 * Saved-data storage for a SimulatedLevel that never touches disk. Reads from disk return empty
 * tags, readSavedData builds each SavedData from an empty compound with the level's registries,
 * and save does nothing, so this class never writes saved data.
 */
package com.lordador.simulatedapothicspawners.util;

import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

public class SimulatedDimensionDataStorage extends DimensionDataStorage
{
    public SimulatedLevel simLevel;

    public SimulatedDimensionDataStorage(SimulatedLevel level)
    {
        super(Path.of("").toFile(), DataFixers.getDataFixer(), level.registryAccess());
        simLevel = level;
    }

    /**
     * Returns null, so no data file is resolved.
     */
    public File getDataFile(String filename)
    {
        return null;
    }

    @Override
    @NotNull
    public CompoundTag readTagFromDisk(String filename, @Nullable DataFixTypes dataFixTypes, int version) throws IOException
    {
        return new CompoundTag();
    }

    /**
     * getCompound on a fresh tag yields an empty compound, so every factory receives empty data;
     * if the factory throws, the error is logged and null is returned.
     */
    public <T extends SavedData> T readSavedData(BiFunction<CompoundTag, HolderLookup.Provider, T> factory, @Nullable DataFixTypes dataFixTypes, String name)
    {
        try
        {
            return factory.apply(new CompoundTag().getCompound("data"), simLevel.registryAccess());
        }
        catch (Exception exception)
        {
            SimulatedApothicSpawners.LOGGER.error("Error loading fake saved data: {}", name, exception);
            return null;
        }
    }

    @Override
    public void save()
    {

    }
}
