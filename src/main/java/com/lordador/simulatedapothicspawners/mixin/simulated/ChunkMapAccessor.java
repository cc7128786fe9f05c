/*
 * Mixin accessor that exposes the ServerLevel held in a ChunkMap's private level field through a
 * mod-prefixed getter.
 */
package com.lordador.simulatedapothicspawners.mixin.simulated;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@SuppressWarnings("AddedMixinMembersNamePattern")
@Mixin(ChunkMap.class)
public interface ChunkMapAccessor
{
    @Accessor("level")
    ServerLevel simulatedapothicspawners$getLevel();
}
