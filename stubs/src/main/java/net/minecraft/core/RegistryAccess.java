// Stand-in: Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() {};
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return lookupOrThrow(key); }
}
