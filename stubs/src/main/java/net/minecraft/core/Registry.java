// Stand-in: Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * No frozen state is kept, so any new id registers, unlike vanilla registries, which throw
     * once frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byLocation.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byLocation.put(id, new Holder.Reference<>(ResourceKey.create(registry.key, id), value));
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Unknown ids give null in every registry here; vanilla defaulted registries, such as items,
     * give their default entry.
     */
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byLocation.get(id);
        return holder == null ? null : holder.value();
    }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> id) { return Objects.requireNonNull(byLocation.get(id.location()), () -> "Missing " + id); }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) { return getOrThrow(id); }
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)).map(holders -> new HolderSet.Named<>(tag, holders)); }
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) { this.tags = Map.copyOf(tags); }

    public Iterator<T> iterator() { return byLocation.values().stream().map(Holder::value).iterator(); }
}
