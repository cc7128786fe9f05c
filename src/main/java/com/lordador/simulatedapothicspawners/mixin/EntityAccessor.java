/*
 * Generates a setter for Entity's level field, letting code move an entity into another Level
 * object directly.
 */
package com.lordador.simulatedapothicspawners.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("level")
    void simulatedapothicspawners$setLevel(Level level);
}
