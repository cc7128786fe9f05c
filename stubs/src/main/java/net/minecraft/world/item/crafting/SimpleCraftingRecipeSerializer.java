// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final MapCodec<T> codec;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) {
        this.codec = RecordCodecBuilder.mapCodec(i -> i.group(
                CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(CraftingRecipe::category)
        ).apply(i, factory::create));
    }

    public MapCodec<T> codec() { return codec; }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T create(CraftingBookCategory category);
    }
}
