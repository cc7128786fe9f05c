// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
    private final CraftingBookCategory category;
    public CustomRecipe(CraftingBookCategory category) { this.category = category; }
    public CraftingBookCategory category() { return category; }
}
