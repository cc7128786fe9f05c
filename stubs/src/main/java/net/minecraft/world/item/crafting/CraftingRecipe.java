// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    CraftingBookCategory category();
}
