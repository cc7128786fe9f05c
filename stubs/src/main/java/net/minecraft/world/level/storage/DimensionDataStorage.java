// Stand-in: Minecraft.
package net.minecraft.world.level.storage;

import com.mojang.datafixers.*;
import java.io.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.datafix.*;

public class DimensionDataStorage {
    private final File dataFolder;
    public DimensionDataStorage(File dataFolder, DataFixer fixerUpper, HolderLookup.Provider registries) { this.dataFolder = dataFolder; }

    /**
     * Always throws as if the file were missing, whatever is on disk.
     */
    public CompoundTag readTagFromDisk(String filename, DataFixTypes dataFixType, int version) throws IOException {
        throw new FileNotFoundException(new File(dataFolder, filename + ".dat").toString());
    }

    public void save() { }
}
