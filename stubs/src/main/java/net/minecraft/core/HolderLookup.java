// Stand-in: Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface HolderLookup {
    interface Provider {
        /**
         * Always reads the built-in registries, unlike vanilla providers, which hold their own.
         */
        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return BuiltInRegistries.registry(key); }
        default <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) { return new RegistryOps<>(ops, this); }
    }
}
