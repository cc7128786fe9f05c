/*
 * A LevelStorageSource that touches no disk. Root paths are empty, the directory validator accepts
 * every path, and the access it creates ignores saves, renames, backups and deletes. It returns
 * empty paths, empty data tags and no world data. SimulatedLevel uses createAccess only to satisfy
 * ServerLevel's constructor. Level summaries are built only for two accepted data versions, and
 * loadLevelSummaries always returns an empty list.
 */
package com.lordador.simulatedapothicspawners.util;

import com.mojang.serialization.Dynamic;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtFormatException;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;
import net.minecraft.world.level.storage.LevelVersion;
import net.minecraft.world.level.storage.PlayerDataStorage;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.level.validation.DirectoryValidator;

public final class SimulatedLevelStorageSource extends LevelStorageSource {
    /**
     * An empty relative path serves as both the base and the backup directory.
     */
    private static final Path ROOT = Path.of("");

    public SimulatedLevelStorageSource() {
        // The validator accepts every path, so no directory check can reject the empty root.
        super(ROOT, ROOT, new DirectoryValidator(p -> true), DataFixers.getDataFixer());
    }

    @Override
    public @Nullable LevelStorageSource.LevelStorageAccess createAccess(String id) {
        try {
            return new SimulatedLevelStorageSource.SimulatedLevelStorageAccess(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Behaves the same as createAccess, with no validation step.
     */
    public @Nullable LevelStorageSource.LevelStorageAccess validateAndCreateAccess(String id) {
        try {
            return new SimulatedLevelStorageSource.SimulatedLevelStorageAccess(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public CompletableFuture<List<LevelSummary>> loadLevelSummaries(LevelCandidates levels) {
        return CompletableFuture.completedFuture(List.of());
    }

    public LevelSummary readLevelSummary(LevelStorageSource.LevelDirectory dir, boolean locked) {
        // Builds the summary from an empty data tag rather than reading anything from the
        // directory.
        return this.makeLevelSummary(new Dynamic<>(NbtOps.INSTANCE), dir, locked);
    }

    public LevelSummary makeLevelSummary(Dynamic<?> levelData, LevelStorageSource.LevelDirectory dir, boolean locked) {
        LevelVersion levelVersion = LevelVersion.parse(levelData);

        int version = levelVersion.levelDataVersion();
        // Only these two data versions yield a summary; any other version throws, with the version
        // shown in hex.
        if (version == 19132 || version == 19133) {
            // The summary is flagged for manual conversion when the data version differs from the
            // storage version.
            boolean requiresManualConversion = version != getStorageVersion();
            LevelSettings levelSettings = LevelSettings.parse(levelData, WorldDataConfiguration.DEFAULT);

            // The summary is never marked experimental and uses an empty icon path.
            return new LevelSummary(levelSettings, levelVersion, dir.directoryName(), requiresManualConversion, locked, false, Path.of(""));
        } else {
            throw new NbtFormatException("Unknown data version: " + Integer.toHexString(version));
        }
    }

    /**
     * Every level id is accepted and reported as existing.
     */
    public boolean isNewLevelIdAcceptable(String levelId) {
        return true;
    }

    public boolean levelExists(String levelId) {
        return true;
    }

    public final class SimulatedLevelStorageAccess extends LevelStorageAccess {
        private final Path path;

        private SimulatedLevelStorageAccess(String levelId) throws IOException {
            // The parent gets an empty directory path, and the access keeps its own empty path for
            // getWorldDir.
            super(SimulatedLevelStorageSource.this, levelId, Path.of(""));

            this.path = Path.of("");
        }

        /**
         * There are no locks or files to release, so closing does nothing.
         */
        public void safeClose() {

        }

        public void close() {

        }

        @Override
        public void saveDataTag(RegistryAccess registryAccess, WorldData saveData) {

        }

        @Override
        public void saveDataTag(RegistryAccess registryAccess, WorldData saveData, @Nullable CompoundTag hostPlayNBT) {

        }

        @Override
        public void readAdditionalLevelSaveData(boolean includePlayerData) {

        }

        public PlayerDataStorage createPlayerStorage() {
            // No player data storage exists; this returns null.
            return null;
        }

        public LevelSummary getSummary(Dynamic<?> levelData) {
            return SimulatedLevelStorageSource.this.makeLevelSummary(levelData, this.getLevelDirectory(), false);
        }

        public void deleteLevel() {

        }

        @Override
        public void renameLevel(String name) {

        }

        @Override
        public void renameAndDropPlayer(String name) {

        }

        @Override
        public long makeWorldBackup() {
            // No backup is written; the size reported is 0.
            return 0;
        }

        @Override
        public boolean hasWorldData() {
            return false;
        }

        @Override
        public boolean restoreLevelDataFromOld() {
            return false;
        }

        @Override
        public Instant getFileModificationTime(boolean recent) {
            // Reports the current time on every call, since no file exists.
            return Instant.now();
        }

        public Path getWorldDir() {
            return path;
        }

        public void saveLevelData(CompoundTag levelData) {

        }

        @Override
        public Dynamic<?> getDataTag(boolean failSafe) {
            // Every read yields an empty NBT dynamic, whichever fail-safe mode is requested.
            return new Dynamic<>(NbtOps.INSTANCE);
        }

        @Override
        public Optional<Path> getIconFile() {
            return Optional.empty();
        }

        @Override
        public void modifyLevelDataWithoutDatafix(Consumer<CompoundTag> dataTagModifier) {

        }

        @Override
        public Path getLevelPath(LevelResource name) {
            // Every level resource and dimension resolves to the same empty path.
            return Path.of("");
        }

        @Override
        public Path getDimensionPath(ResourceKey<Level> dimension) {
            return Path.of("");
        }
    }
}
