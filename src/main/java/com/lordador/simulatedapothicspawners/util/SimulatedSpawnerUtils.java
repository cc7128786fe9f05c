/*
 * Collects the item or fluid handler capabilities exposed by the six blocks touching a position.
 * The list follows Direction.values() order and is empty when no neighbour exposes one.
 */
package com.lordador.simulatedapothicspawners.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

public class SimulatedSpawnerUtils {
    public static List<IItemHandler> getNearbyItemHandlers(Level level, BlockPos pos){
        List<IItemHandler> itemHandlers = new ArrayList<>();
        for (Direction direction : Direction.values()) {
            BlockPos blockPos = pos.relative(direction);
            // Asks the neighbour for its opposite face, the one touching pos. For UP, the block
            // above is queried on its DOWN side.
            IItemHandler itemHandler = level.getCapability(
                    Capabilities.ItemHandler.BLOCK, blockPos, direction.getOpposite());
            // Neighbours without the capability return null and are skipped, so the list may hold
            // zero to six entries.
            if (itemHandler != null) {
                itemHandlers.add(itemHandler);
            }
        }
        return itemHandlers;
    }

    public static List<IFluidHandler> getNearbyFluidHandlers(Level level, BlockPos pos) {
        List<IFluidHandler> fluidHandlers = new ArrayList<>();
        for (Direction direction : Direction.values()) {
            BlockPos blockPos = pos.relative(direction);
            // Uses the same face rule as the item lookup: the neighbour's side that faces pos.
            IFluidHandler fluidHandler = level.getCapability(
                    Capabilities.FluidHandler.BLOCK, blockPos, direction.getOpposite());
            if (fluidHandler != null) {
                fluidHandlers.add(fluidHandler);
            }
        }
        return fluidHandlers;
    }
}
