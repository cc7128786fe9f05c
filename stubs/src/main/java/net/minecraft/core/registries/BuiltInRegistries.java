// Stand-in: Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = registry(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<Block> BLOCK = registry(Registries.BLOCK);
    public static final Registry<Item> ITEM = registry(Registries.ITEM);
    public static final Registry<Fluid> FLUID = registry(Registries.FLUID);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = registry(Registries.RECIPE_SERIALIZER);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registry(Registries.CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<? extends T>> key) {
        // Any key makes a new empty registry on first use, unlike Minecraft, whose built-in
        // registries are a fixed set made at startup.
        return (Registry<T>) REGISTRIES.computeIfAbsent(key.location(), id -> new Registry<>((ResourceKey<Registry<T>>) key));
    }

    public static Iterable<Registry<?>> registries() { return REGISTRIES.values(); }
}
