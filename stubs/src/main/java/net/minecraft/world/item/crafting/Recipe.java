// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);
    ItemStack assemble(T input, HolderLookup.Provider registries);
    boolean canCraftInDimensions(int width, int height);
    /**
     * Every slot is left empty here, whereas Minecraft keeps each item's crafting remainder, such
     * as an empty bucket.
     */
    default NonNullList<ItemStack> getRemainingItems(T input) { return NonNullList.withSize(input.size(), ItemStack.EMPTY); }
    RecipeSerializer<?> getSerializer();
}
