// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
    int size();
}
