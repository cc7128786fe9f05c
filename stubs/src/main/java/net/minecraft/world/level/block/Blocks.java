// Stand-in: Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
