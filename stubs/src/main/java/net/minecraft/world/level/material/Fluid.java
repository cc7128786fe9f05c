// Stand-in: Minecraft.
package net.minecraft.world.level.material;

public class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this, this != Fluids.EMPTY); }
}
