// Stand-in: JEI.
package mezz.jei.library;

import mezz.jei.api.*;
import mezz.jei.api.registration.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

public final class JeiRuntime implements IRecipeRegistration {
    private final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<Item, List<Component>> ingredientInfo = new LinkedHashMap<>();

    public static JeiRuntime start() throws ReflectiveOperationException {
        JeiRuntime runtime = new JeiRuntime();
        for (String plugin : ModList.findAnnotated(JeiPlugin.class)) { runtime.plugins.add((IModPlugin) Class.forName(plugin).getConstructor().newInstance()); }
        runtime.plugins.forEach(plugin -> plugin.registerRecipes(runtime));
        return runtime;
    }

    public List<IModPlugin> getPlugins() { return plugins; }

    public void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents) {
        ingredientInfo.computeIfAbsent(ingredient.asItem(), item -> new ArrayList<>()).addAll(List.of(descriptionComponents));
    }

    public List<Component> getIngredientInfo(ItemLike ingredient) { return ingredientInfo.getOrDefault(ingredient.asItem(), List.of()); }
}
