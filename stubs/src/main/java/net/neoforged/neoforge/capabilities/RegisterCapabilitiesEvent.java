// Stand-in: NeoForge.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType, ICapabilityProvider<? super BE, C, T> provider) {
        // Re-registering a type replaces its provider; NeoForge keeps all.
        capability.providers.put(blockEntityType, (blockEntity, context) -> provider.getCapability((BE) blockEntity, context));
    }
}
