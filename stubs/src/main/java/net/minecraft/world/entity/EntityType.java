// Stand-in: Minecraft.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
    /**
     * These types have no factory, so create gives null for items and orbs, which Minecraft builds
     * from their type.
     */
    public static final EntityType<Entity> ITEM = register("item", null, 0.25F, 0.25F);
    public static final EntityType<Entity> EXPERIENCE_ORB = register("experience_orb", null, 0.5F, 0.5F);
    public static final EntityType<Entity> PLAYER = register("player", null, 0.6F, 1.8F);
    private final EntityFactory<T> factory;
    final float width;
    final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, width, height));
    }

    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public static Entity loadEntityRecursive(CompoundTag tag, Level level, Function<Entity, Entity> onLoaded) {
        // Only the id is read, so saved data and passengers are not loaded, unlike Minecraft,
        // which loads both before calling onLoaded.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id")));
        Entity entity = type == null ? null : type.create(level);
        return entity == null ? null : onLoaded.apply(entity);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
