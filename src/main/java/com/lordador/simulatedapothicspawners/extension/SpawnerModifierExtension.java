/*
 * Lets a spawner modifier remember the item stack last used on it; ApothSpawnerBlockMixin sets it.
 */
package com.lordador.simulatedapothicspawners.extension;

import net.minecraft.world.item.ItemStack;

@SuppressWarnings("UnstableApiUsage")
public interface SpawnerModifierExtension {
    void simulatedapothicspawners$setLastStack(ItemStack stack);

    ItemStack simulatedapothicspawners$getLastStack();
}
