/*
 * Serves as an entity manager for a simulated level that never loads, unloads or saves chunks.
 * Every position and chunk counts as loaded and tickable, and there is nothing to save. New
 * entities skip section bookkeeping and are passed directly to the simulated level's
 * addFreshEntity. Lookups, loaded checks and counts come from the simulated level's own entity
 * getter. These casts assume getEntities() returns a SimulatedLevelEntityGetter.
 */
package com.lordador.simulatedapothicspawners.util;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.io.IOException;
import java.io.Writer;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.entity.ChunkEntities;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityPersistentStorage;
import net.minecraft.world.level.entity.EntitySection;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

/* Entity manager that does no chunk loading or saving; new entities are handed straight to the simulated level. */
public class SimulatedPersistentEntitySectionManager<T extends EntityAccess> extends PersistentEntitySectionManager<T> {
    /**
     * Set once in the constructor; every method that adds, finds or counts entities goes through
     * this level.
     */
    SimulatedLevel simLevel;

    @SuppressWarnings("unchecked")
    public SimulatedPersistentEntitySectionManager(SimulatedLevel level) {
        // The double cast lets Entity.class stand in for the generic Class<T>. The callback
        // ignores every lifecycle event, since no section tracking happens here.
        super((Class<T>) (Class<?>) Entity.class, new LevelCallback<T>() {
            @Override
            public void onCreated(T entity) {

            }

            @Override
            public void onDestroyed(T entity) {

            }

            @Override
            public void onTickingStart(T entity) {

            }

            @Override
            public void onTickingEnd(T entity) {

            }

            @Override
            public void onTrackingStart(T entity) {

            }

            @Override
            public void onTrackingEnd(T entity) {

            }

            @Override
            public void onSectionChange(T entity) {

            }
        }, new EntityPersistentStorage<T>() {
            @Override
            public CompletableFuture<ChunkEntities<T>> loadEntities(ChunkPos chunkPos) {
                return null;
            }

            @Override
            public void storeEntities(ChunkEntities<T> dataList) {

            }

            @Override
            public void flush(boolean sync) {

            }
        });
        this.simLevel = level;
    }

    @Override
    public void removeSectionIfEmpty(long sectionKey, EntitySection<T> section) {

    }

    @Override
    public boolean addEntityUuid(T entity) {
        // Always reports the UUID as new, so this manager never rejects a duplicate UUID before
        // adding.
        return true;
    }

    @Override
    public boolean addEntityWithoutEvent(T entityAccess, boolean worldGenSpawned) {
        // Only real Entity instances are forwarded; any other EntityAccess returns false and is
        // not added anywhere.
        if (entityAccess instanceof Entity entity) {
            this.simLevel.addFreshEntity(entity);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void ensureChunkQueuedForLoad(long chunkPos) {

    }

    @Override
    public boolean storeChunkSections(long chunkPos, Consumer<T> consumer) {
        return true;
    }

    @Override
    public void requestChunkLoad(long chunkPos) {

    }

    @Override
    public boolean processChunkUnload(long chunkPos) {
        // Returning false reports that the chunk was not unloaded, because there is no chunk state
        // to release.
        return false;
    }

    @Override
    public void unloadEntity(EntityAccess entity) {

    }

    @Override
    public void processUnloads() {

    }

    @Override
    public void processPendingLoads() {

    }

    @Override
    public void tick() {

    }

    @Override
    public LongSet getAllChunksToSave() {
        // An empty set means a save pass has no chunks to write.
        return LongSet.of();
    }

    @Override
    public void autoSave() {

    }

    @Override
    public void saveAll() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isLoaded(UUID uuid) {
        // Throws ClassCastException if the level's getter is not a SimulatedLevelEntityGetter.
        return ((SimulatedLevelEntityGetter) this.simLevel.getEntities()).has(uuid);
    }

    @SuppressWarnings("unchecked")
    @Override
    public LevelEntityGetter<T> getEntityGetter() {
        return (LevelEntityGetter<T>) this.simLevel.getEntities();
    }

    @Override
    public boolean canPositionTick(BlockPos pos) {
        return true;
    }

    @Override
    public boolean canPositionTick(ChunkPos chunkPos) {
        return true;
    }

    @Override
    public boolean areEntitiesLoaded(long chunkPos) {
        return true;
    }

    @Override
    public void dumpSections(Writer writer) throws IOException {

    }

    @Override
    public String gatherStats() {
        // The stats string is just the entity count, so three entities give "3".
        return String.valueOf(((SimulatedLevelEntityGetter)this.getEntityGetter()).getEntities().size());
    }

    @VisibleForDebug
    @Override
    public int count() {
        return ((SimulatedLevelEntityGetter)this.getEntityGetter()).getEntities().size();
    }
}
