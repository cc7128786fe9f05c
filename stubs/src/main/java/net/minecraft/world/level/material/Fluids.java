// Stand-in: Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace("empty"), new Fluid());
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace("water"), new FlowingFluid());
}
