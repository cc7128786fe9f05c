// Stand-in: NeoForge.
package net.neoforged.neoforge.fluids.capability.templates;

import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;

public class FluidTank implements IFluidHandler {
    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;
    public FluidTank(int capacity) { this.capacity = capacity; }
    public FluidStack getFluid() { return fluid; }

    public int fill(FluidStack resource, FluidAction action) {
        // Matches by fluid alone, ignoring components, and has no validator, unlike NeoForge.
        if (resource.isEmpty() || !fluid.isEmpty() && fluid.getFluid() != resource.getFluid()) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action.execute() && filled > 0) {
            if (fluid.isEmpty()) fluid = resource.copyWithAmount(filled);
            else fluid.grow(filled);
        }
        return filled;
    }
}
