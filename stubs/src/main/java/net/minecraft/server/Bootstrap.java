// Stand-in: Minecraft.
package net.minecraft.server;

import java.lang.invoke.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

public final class Bootstrap {
    private static boolean isBootstrapped;

    public static synchronized void bootStrap() throws IllegalAccessException {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // Registers straight into built-in registries, while Minecraft loads damage types and
        // biomes from data packs instead.
        Registry.register(RegistryAccess.BUILTIN.registryOrThrow(Registries.DAMAGE_TYPE), DamageTypes.PLAYER_ATTACK.location(), new DamageType("player"));
        Registry.register(RegistryAccess.BUILTIN.registryOrThrow(Registries.DAMAGE_TYPE), DamageTypes.GENERIC_KILL.location(), new DamageType("genericKill"));
        Registry.register(RegistryAccess.BUILTIN.registryOrThrow(Registries.BIOME), Biomes.THE_VOID.location(), new Biome());
        for (Class<?> content : List.of(Blocks.class, Items.class, EntityType.class)) MethodHandles.lookup().ensureInitialized(content);
    }
}
