/*
 * Custom crafting recipe that binds one item to a simulation spawner rune. matches accepts any
 * grid holding exactly two non-empty stacks where at least one is the rune. assemble returns a
 * single copy of the rune carrying a SimulationWeaponComponent that wraps a one-count copy of the
 * other stack. Grid size is unrestricted and no ingredients are handed back.
 */
package com.lordador.simulatedapothicspawners.recipe;

import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class SimulationRuneRecipe extends CustomRecipe
{

    public SimulationRuneRecipe(CraftingBookCategory category)
    {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level)
    {
        // Only filled slots are counted. A sword and a rune among empty slots give 2 and pass,
        // while three filled slots fail even if one of them is the rune.
        if (input.items().stream().filter(itemStack -> !itemStack.isEmpty()).count() == 2)
        {
            // One rune among the stacks is enough, so the other stack may be anything, including a
            // second rune.
            for (ItemStack itemStack : input.items())
            {
                if (itemStack.is(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries)
    {
        // The filtered list keeps grid order, so index 0 is the first filled slot.
        List<ItemStack> items = input.items().stream().filter(itemStack -> !itemStack.isEmpty()).toList();

        if (items.size() != 2)
        {
            return ItemStack.EMPTY;
        }

        ItemStack rune = null;
        ItemStack item = null;
        // Index 0 is checked first, so with two runes the first one becomes the result and the
        // second becomes the inserted item.
        if (items.get(0).is(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get()))
        {
            rune = items.get(0);
            item = items.get(1);
        }
        else if (items.get(1).is(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get()))
        {
            rune = items.get(1);
            item = items.get(0);
        }

        // Reached only when neither stack is a rune, a grid that matches already rejects.
        if (rune == null)
        {
            return ItemStack.EMPTY;
        }

        // The copy keeps the rune's existing components, and count 1 makes a stacked rune input
        // still produce exactly one rune.
        ItemStack result = rune.copy();
        result.setCount(1);

        // The inserted item is trimmed to one as well, so the component records a single item
        // however many were stacked.
        ItemStack insertedItem = item.copy();
        insertedItem.setCount(1);

        result.set(SimulatedApothicSpawners.SIMULATION_WEAPON.get(), new SimulationWeaponComponent(insertedItem));

        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height)
    {
        return true;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input)
    {
        // Every slot gets EMPTY, so nothing is handed back to the player after crafting.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public RecipeSerializer<?> getSerializer()
    {
        return SimulatedApothicSpawners.SIMULATION_RUNE_RECIPE_SERIALIZER.get();
    }
}
