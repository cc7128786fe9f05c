// Stand-in: Minecraft.
package net.minecraft.world.level.entity;

public interface LevelCallback<T> {
    /**
     * Each callback defaults to doing nothing, while the real interface leaves each one abstract.
     */
    default void onCreated(T entity) { }
    default void onDestroyed(T entity) { }
    default void onTickingStart(T entity) { }
    default void onTickingEnd(T entity) { }
    default void onTrackingStart(T entity) { }
    default void onTrackingEnd(T entity) { }
    default void onSectionChange(T entity) { }
}
