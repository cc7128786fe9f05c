/*
 * Mixin accessor exposing the IOWorker that a SimpleRegionStorage uses for its reads and writes,
 * through a mod-prefixed getter.
 */
package com.lordador.simulatedapothicspawners.mixin.simulated;

import net.minecraft.world.level.chunk.storage.IOWorker;
import net.minecraft.world.level.chunk.storage.SimpleRegionStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@SuppressWarnings("AddedMixinMembersNamePattern")
@Mixin(SimpleRegionStorage.class)
public interface SimpleRegionStorageAccessor
{
    @Accessor("worker")
    IOWorker simulatedapothicspawners$getWorker();
}
