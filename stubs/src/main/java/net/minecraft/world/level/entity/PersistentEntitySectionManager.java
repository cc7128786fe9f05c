// Stand-in: Minecraft. All entities of a level in one section; they leave it on the tick after their removal.
package net.minecraft.world.level.entity;

import it.unimi.dsi.fastutil.longs.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class PersistentEntitySectionManager<T extends EntityAccess> implements AutoCloseable {
    private final Set<UUID> knownUuids = new HashSet<>();
    private final Map<Integer, T> entities = new LinkedHashMap<>();
    private final LevelCallback<T> callbacks;
    private final EntityPersistentStorage<T> permanentStorage;

    public PersistentEntitySectionManager(Class<T> entityClass, LevelCallback<T> callbacks, EntityPersistentStorage<T> permanentStorage) {
        this.callbacks = callbacks;
        this.permanentStorage = permanentStorage;
    }

    public boolean addNewEntity(T entity) { return addEntityUuid(entity) && addEntityWithoutEvent(entity, false); }
    public boolean addEntityUuid(T entity) { return knownUuids.add(entity.getUUID()); }

    /**
     * Only onCreated fires here, while the real manager also sends tracking and ticking callbacks
     * as the entity's section becomes visible.
     */
    public boolean addEntityWithoutEvent(T entity, boolean worldGenSpawned) {
        entities.put(entity.getId(), entity);
        callbacks.onCreated(entity);
        return true;
    }

    public void removeSectionIfEmpty(long sectionKey, EntitySection<T> section) { }
    public void ensureChunkQueuedForLoad(long chunkPos) { }
    public boolean storeChunkSections(long chunkPos, Consumer<T> consumer) { return true; }
    public void requestChunkLoad(long chunkPos) { }
    public boolean processChunkUnload(long chunkPos) { return true; }

    public void unloadEntity(EntityAccess entity) {
        entities.remove(entity.getId());
        knownUuids.remove(entity.getUUID());
    }

    public void processUnloads() { }
    public void processPendingLoads() { }

    /**
     * Removed entities are dropped without onDestroyed or end callbacks, which the real manager
     * sends when an entity is removed.
     */
    public void tick() {
        List.copyOf(entities.values()).stream().filter(EntityAccess::isRemoved).forEach(this::unloadEntity);
    }

    public LongSet getAllChunksToSave() { return LongSet.of(); }
    public void autoSave() { }
    public void saveAll() { permanentStorage.flush(true); }
    public void close() { saveAll(); }
    public boolean isLoaded(UUID uuid) { return knownUuids.contains(uuid); }
    public LevelEntityGetter<T> getEntityGetter() { return entities::values; }
    public boolean canPositionTick(BlockPos pos) { return true; }
    public boolean canPositionTick(ChunkPos chunkPos) { return true; }
    public boolean areEntitiesLoaded(long chunkPos) { return true; }
    public void dumpSections(Writer writer) throws IOException { }
    public String gatherStats() { return String.valueOf(count()); }
    public int count() { return entities.size(); }
}
