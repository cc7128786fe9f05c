// Stand-in: Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.ticks.*;

public abstract class ChunkAccess {
    public record TicksToSave(TickContainerAccess<Block> blocks, TickContainerAccess<Fluid> fluids) { }
}
