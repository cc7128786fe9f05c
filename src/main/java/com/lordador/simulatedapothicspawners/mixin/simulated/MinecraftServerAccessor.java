package com.lordador.simulatedapothicspawners.mixin.simulated;

import java.util.concurrent.Executor;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Need the executor to initialize the chunk source for the simulated level
@SuppressWarnings("AddedMixinMembersNamePattern")
@Mixin(MinecraftServer.class)
public interface MinecraftServerAccessor
{
    /**
     * Exposes the server's private executor so a simulated chunk source can be built with the same
     * worker pool as real levels.
     */
    @Accessor("executor")
    Executor simulatedapothicspawners$getExecutor();
}
