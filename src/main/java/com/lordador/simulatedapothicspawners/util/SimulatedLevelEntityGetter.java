/*
 * An in-memory entity index for the simulated level. Each entity is stored by numeric id and by
 * UUID, plus a tick counter that starts at 0 when it is added. Queries scan every entity linearly,
 * filtering by type test and bounding-box intersection, and stop early when the consumer asks to
 * abort. SimulatedLevel adds entities, advances their counters once per tick and removes them once
 * they are marked removed.
 */
package com.lordador.simulatedapothicspawners.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.util.AbortableIterationConsumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class SimulatedLevelEntityGetter implements LevelEntityGetter<Entity> {
    private Map<Integer, Entity> entityById;
    private Map<UUID, Entity> entityByUUID;
    /**
     * Tick counters keyed by the entity object itself.
     */
    private Map<Entity, Integer> timeByEntity;

    public SimulatedLevelEntityGetter() {
        entityById = new HashMap<>();
        entityByUUID = new HashMap<>();
        timeByEntity = new HashMap<>();
    }

    @Nullable
    @Override
    public Entity get(int id) {
        return entityById.get(id);
    }

    @Nullable
    @Override
    public Entity get(UUID uuid) {
        return entityByUUID.get(uuid);
    }

    public Collection<Entity> getEntities() {
        // A live view of the id map; callers that add entities while iterating must copy it first.
        return entityById.values();
    }

    @Override
    public Iterable<Entity> getAll() {
        return entityById.values();
    }

    @Override
    public <U extends Entity> void get(EntityTypeTest<Entity, U> entityTypeTest, AABB aabb, AbortableIterationConsumer<U> abortableIterationConsumer) {
        for (Entity entity : getEntities()) {
            U castedEntity = entityTypeTest.tryCast(entity);
            // The consumer is called only for entities that pass the type test and intersect the
            // box; an abort result ends the scan at once.
            if (castedEntity != null &&
                    entity.getBoundingBox().intersects(aabb) &&
                    abortableIterationConsumer.accept(castedEntity).shouldAbort()
            ) {
                return;
            }
        }
    }

    @Override
    public <U extends Entity> void get(EntityTypeTest<Entity, U> entityTypeTest, AbortableIterationConsumer<U> abortableIterationConsumer) {
        for (Entity entity : getEntities()) {
            U castedEntity = entityTypeTest.tryCast(entity);
            if (castedEntity != null &&
                    abortableIterationConsumer.accept(castedEntity).shouldAbort()
            ) {
                return;
            }
        }
    }

    @Override
    public void get(AABB aabb, Consumer<Entity> consumer) {
        for (Entity entity : getEntities()) {
            if(entity.getBoundingBox().intersects(aabb)) {
                consumer.accept(entity);
            }
        }
    }

    public void add(Entity entity) {
        entityById.put(entity.getId(), entity);
        entityByUUID.put(entity.getUUID(), entity);
        timeByEntity.put(entity, 0);
    }

    public void remove(Entity entity) {
        // Two-argument removal drops an entry only if it still maps to this entity, so a newer
        // entity sharing the id or UUID stays indexed.
        entityById.remove(entity.getId(), entity);
        entityByUUID.remove(entity.getUUID(), entity);
        timeByEntity.remove(entity);
    }

    public boolean has(UUID uuid) {
        return entityByUUID.containsKey(uuid);
    }

    public int getTime(Entity entity) {
        // The entity must have been added, since the stored counter is unboxed directly.
        return timeByEntity.get(entity);
    }

    public int setTime(Entity entity, int time) {
        // Returns the previous counter, so the entity must already have one.
        return timeByEntity.put(entity, time);
    }

    public int addTime(Entity entity, int time) {
        // Stores the sum but returns the old value: with a counter of 4, addTime(entity, 1) stores
        // 5 and returns 4.
        return timeByEntity.put(entity, timeByEntity.get(entity) + time);
    }
}
