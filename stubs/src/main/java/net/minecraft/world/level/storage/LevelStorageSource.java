// Stand-in: Minecraft. World folders under a base folder; an access locks its folder while it is open.
package net.minecraft.world.level.storage;

import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.validation.*;

public class LevelStorageSource {
    private final Path baseDir;
    public LevelStorageSource(Path baseDir, Path backupDir, DirectoryValidator worldDirValidator, DataFixer fixerUpper) { this.baseDir = baseDir; }
    public static int getStorageVersion() { return 19133; }
    public LevelStorageAccess createAccess(String levelId) throws IOException { return new LevelStorageAccess(this, levelId, baseDir.resolve(levelId)); }
    /**
     * Always completes at once with an empty list, whatever the candidates, unlike Minecraft,
     * which reads each candidate world's saved data.
     */
    public CompletableFuture<List<LevelSummary>> loadLevelSummaries(LevelCandidates candidates) { return CompletableFuture.completedFuture(List.of()); }
    public record LevelCandidates(List<LevelDirectory> levels) { }

    public record LevelDirectory(Path path) {
        public String directoryName() { return path.toString(); }
    }

    public static class LevelStorageAccess implements AutoCloseable {
        private final DirectoryLock lock;
        private final LevelDirectory levelDirectory;
        private final String levelId;

        public LevelStorageAccess(LevelStorageSource source, String levelId, Path levelDir) throws IOException {
            this.levelId = levelId;
            this.levelDirectory = new LevelDirectory(levelDir);
            this.lock = DirectoryLock.create(levelDir);
        }

        public String getLevelId() { return levelId; }
        public LevelDirectory getLevelDirectory() { return levelDirectory; }
        /**
         * Ignores the resource and returns the world folder itself; Minecraft resolves the
         * resource's relative path inside that folder.
         */
        public Path getLevelPath(LevelResource resource) { return levelDirectory.path(); }
        public Path getDimensionPath(ResourceKey<Level> dimension) { return levelDirectory.path().resolve(dimension.location().getPath()); }
        public Dynamic<?> getDataTag(boolean fallback) throws IOException { return new Dynamic<>(NbtOps.INSTANCE); }
        /**
         * Both saveDataTag overloads write nothing here, while Minecraft writes level.dat.
         */
        public void saveDataTag(RegistryAccess registries, WorldData worldData) { }
        public void saveDataTag(RegistryAccess registries, WorldData worldData, CompoundTag hostPlayerNBT) { }
        public void readAdditionalLevelSaveData(boolean fallback) { }
        public Optional<Path> getIconFile() { return Optional.empty(); }
        public boolean hasWorldData() { return false; }
        public boolean restoreLevelDataFromOld() { return false; }
        public Instant getFileModificationTime(boolean fallback) throws IOException { return Files.getLastModifiedTime(levelDirectory.path()).toInstant(); }
        public void modifyLevelDataWithoutDatafix(Consumer<CompoundTag> modifier) throws IOException { }
        public void renameLevel(String saveName) throws IOException { }
        public void renameAndDropPlayer(String saveName) throws IOException { }
        public long makeWorldBackup() throws IOException { return 0; }
        public void close() throws IOException { lock.close(); }
    }
}
