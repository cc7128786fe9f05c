// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
    /**
     * The grid is kept as given, whereas Minecraft trims empty border rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }
    public int size() { return items.size(); }
}
