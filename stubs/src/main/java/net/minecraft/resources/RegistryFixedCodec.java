// Stand-in: Minecraft.
package net.minecraft.resources;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;

public final class RegistryFixedCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;
    private RegistryFixedCodec(ResourceKey<? extends Registry<E>> registryKey) { this.registryKey = registryKey; }
    public static <E> RegistryFixedCodec<E> create(ResourceKey<? extends Registry<E>> registryKey) { return new RegistryFixedCodec<>(registryKey); }

    public <T> DataResult<T> encode(Holder<E> input, DynamicOps<T> ops, T prefix) {
        if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't access registry " + registryKey.location());
        Registry<E> registry = registryOps.lookupProvider().lookupOrThrow(registryKey);
        return ResourceLocation.CODEC.encode(registry.getKey(input.value()), ops, prefix);
    }

    public <T> DataResult<Pair<Holder<E>, T>> decode(DynamicOps<T> ops, T input) {
        if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't access registry " + registryKey.location());
        Registry<E> registry = registryOps.lookupProvider().lookupOrThrow(registryKey);
        // Returns a direct holder here, where Minecraft returns the registry's reference holder
        // for that key.
        return ResourceLocation.CODEC.parse(ops, input).flatMap(id -> registry.getOptional(id).map(value -> DataResult.success(Pair.of(Holder.direct(value), input)))
                .orElseGet(() -> DataResult.error(() -> "Unknown " + registryKey.location() + " entry: " + id)));
    }
}
