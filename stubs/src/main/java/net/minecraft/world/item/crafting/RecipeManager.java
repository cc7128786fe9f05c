// Stand-in: Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void load() {
        recipes.clear();
        for (Map.Entry<ResourceLocation, JsonElement> e : ResourceManager.listJson("data", "recipe").entrySet()) {
            ResourceLocation type = ResourceLocation.parse(e.getValue().getAsJsonObject().get("type").getAsString());
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(type);
            // An unknown type aborts the whole load here, while the real manager logs a parsing
            // error and skips only that recipe.
            if (serializer == null) throw new IllegalStateException("Unknown recipe type " + type + " in " + e.getKey());
            recipes.put(e.getKey(), serializer.codec().codec().parse(JsonOps.INSTANCE, e.getValue()).getOrThrow());
        }
    }

    public Map<ResourceLocation, Recipe<?>> getRecipes() { return recipes; }

    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.values().stream().filter(r -> r instanceof CraftingRecipe c && c.matches(input, level)).map(r -> (CraftingRecipe) r).findFirst();
    }
}
