// Stand-in: Minecraft.
package net.minecraft.world.level.entity;


public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> forClass(Class<T> type) { return base -> type.isInstance(base) ? type.cast(base) : null; }

    T tryCast(B base);
}
