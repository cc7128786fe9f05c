/*
 * Setter and getter for the item stack last stored on a stat modifier.
 */
package com.lordador.simulatedapothicspawners.extension;

import net.minecraft.world.item.ItemStack;

public interface StatModifierExtension {
    void simulatedapothicspawners$setLastStack(ItemStack stack);

    ItemStack simulatedapothicspawners$getLastStack();
}
