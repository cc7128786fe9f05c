// Stand-in: Minecraft.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Biomes {
    public static final ResourceKey<Biome> THE_VOID = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("the_void"));
}
