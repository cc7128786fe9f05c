// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public interface LevelEntityGetter<T extends EntityAccess> {
    Iterable<T> getAll();

    default T get(int id) {
        for (T entity : getAll()) if (entity.getId() == id) return entity;
        return null;
    }

    default T get(UUID uuid) {
        for (T entity : getAll()) if (entity.getUUID().equals(uuid)) return entity;
        return null;
    }

    default <U extends T> void get(EntityTypeTest<T, U> test, AABB bounds, AbortableIterationConsumer<U> consumer) {
        get(test, entity -> entity.getBoundingBox().intersects(bounds) ? consumer.accept(entity) : AbortableIterationConsumer.Continuation.CONTINUE);
    }

    default <U extends T> void get(EntityTypeTest<T, U> test, AbortableIterationConsumer<U> consumer) {
        for (T entity : getAll()) {
            U cast = test.tryCast(entity);
            if (cast != null && consumer.accept(cast).shouldAbort()) return;
        }
    }

    default void get(AABB bounds, Consumer<T> consumer) { for (T entity : getAll()) if (entity.getBoundingBox().intersects(bounds)) consumer.accept(entity); }
}
