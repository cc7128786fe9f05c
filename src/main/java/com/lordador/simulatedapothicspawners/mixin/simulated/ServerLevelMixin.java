/*
 * Wraps each SimpleRegionStorage construction inside the ServerLevel constructor. A SimulatedLevel
 * gets a SimulatedRegionStorage bound to itself instead, and any other level builds the storage it
 * would have made with the same arguments.
 */
package com.lordador.simulatedapothicspawners.mixin.simulated;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.lordador.simulatedapothicspawners.util.SimulatedLevel;
import com.lordador.simulatedapothicspawners.util.SimulatedRegionStorage;
import com.mojang.datafixers.DataFixer;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;
import net.minecraft.world.level.chunk.storage.SimpleRegionStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ServerLevel.class)
public class ServerLevelMixin
{
    /**
     * A simulated level's entity storage is the simulated one, which reads and writes no region files.
     */
    @WrapOperation(method = "<init>", at = @At(value = "NEW", target = "net/minecraft/world/level/chunk/storage/SimpleRegionStorage"))
    private SimpleRegionStorage simulatedapothicspawners$simulatedRegionStorage(RegionStorageInfo info, Path folder, DataFixer fixerUpper, boolean sync, DataFixTypes dataFixType,
                                                                                Operation<SimpleRegionStorage> original)
    {
        // The wrapper runs while the constructor is still going, yet the instanceof check already
        // sees the subclass, because an object's class is fixed before any constructor body runs.
        if ((Object) this instanceof SimulatedLevel simulatedLevel) {
            return new SimulatedRegionStorage(simulatedLevel);
        }
        // Normal levels get the original construction with every argument passed through
        // unchanged.
        return original.call(info, folder, fixerUpper, sync, dataFixType);
    }
}
