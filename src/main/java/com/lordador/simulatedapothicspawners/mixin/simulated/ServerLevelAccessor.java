/*
 * Mixin accessor adding setters on ServerLevel for its entity manager and its chunk source, so a
 * level's internals can be swapped after the level has been constructed.
 */
package com.lordador.simulatedapothicspawners.mixin.simulated;

import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

// Needed to overwrite the original
@SuppressWarnings("AddedMixinMembersNamePattern")
@Mixin(ServerLevel.class)
public interface ServerLevelAccessor
{
    @Accessor("entityManager")
    void simulatedapothicspawners$setEntityManager(PersistentEntitySectionManager<Entity> manager);

    @Mutable
    @Accessor("chunkSource")
    void simulatedapothicspawners$setChunkSource(ServerChunkCache chunkSource);
}
