/*
 * Wraps the DirectoryLock.create call in the LevelStorageAccess constructor. An access that is a
 * SimulatedLevelStorageAccess gets a SimulatedDirectoryLock, and any other access creates its real
 * lock as before.
 */
package com.lordador.simulatedapothicspawners.mixin.simulated;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.lordador.simulatedapothicspawners.util.SimulatedDirectoryLock;
import com.lordador.simulatedapothicspawners.util.SimulatedLevelStorageSource;

import java.nio.file.Path;

import net.minecraft.util.DirectoryLock;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Every simulated storage access opens the same empty path, so it takes no lock on the folder.
 */
@Mixin(LevelStorageSource.LevelStorageAccess.class)
public class LevelStorageAccessMixin
{
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/DirectoryLock;create(Ljava/nio/file/Path;)Lnet/minecraft/util/DirectoryLock;"))
    private DirectoryLock simulatedapothicspawners$simulatedLock(Path folder, Operation<DirectoryLock> original)
    {
        // The cast to Object is needed because the mixin class is unrelated to LevelStorageAccess
        // at compile time. At run time, this is the access being built.
        if ((Object) this instanceof SimulatedLevelStorageSource.SimulatedLevelStorageAccess) {
            return new SimulatedDirectoryLock();
        }
        // Non-simulated accesses run the wrapped call with their own folder, so ordinary worlds
        // keep their lock.
        return original.call(folder);
    }
}
