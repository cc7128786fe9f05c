// Stand-in: Minecraft.
package net.minecraft.world.level.chunk.storage;

import java.nio.file.*;

public class IOWorker implements AutoCloseable {
    private final RegionStorageInfo info;
    private final Path folder;

    public IOWorker(RegionStorageInfo info, Path folder, boolean sync) {
        this.info = info;
        this.folder = folder;
    }

    public RegionStorageInfo storageInfo() { return info; }
    public void close() { }
}
