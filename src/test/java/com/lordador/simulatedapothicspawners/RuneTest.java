/*
 * Checks the rune recipe and the rune's tooltip: a rune plus exactly one other item gives one rune
 * holding a single copy of that item, and any other grid gives nothing. Crafting runs through
 * TestWorld.craft, which uses the server's real recipe manager, so these tests exercise the
 * registered recipe serializer.
 */
package com.lordador.simulatedapothicspawners;

import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RuneTest {
    private static SimulationWeaponComponent weapon(ItemStack rune) {
        return rune.get(SimulatedApothicSpawners.SIMULATION_WEAPON.get());
    }

    private static List<String> tooltip(ItemStack stack) {
        // The tooltip is built with a null player and normal flags, then flattened to plain
        // strings so it can be compared with expected text.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void aRuneAndOneOtherItemCraftIntoOneRuneHoldingOneOfThatItem() {
        // The rune and the sword sit in opposite corners of the 3x3 grid, so the match does not
        // depend on their positions.
        ItemStack result = TestWorld.craft(TestWorld.rune(), null, null, null, null, null, null, null, new ItemStack(Items.IRON_SWORD));
        assertEquals(1, result.getCount());
        assertTrue(ItemStack.isSameItemSameComponents(new ItemStack(Items.IRON_SWORD), weapon(result).getStack()));
        assertEquals(SimulationWeaponComponent.Mode.ITEM, weapon(result).getMode());

        ItemStack runes = TestWorld.rune();
        runes.setCount(3);
        ItemStack arrows = new ItemStack(Items.ARROW, 5);
        // A grid stack of 5 arrows with 3 runes still stores a weapon of count 1.
        assertEquals(1, weapon(TestWorld.craft(arrows, runes)).getStack().getCount());
        CraftingInput input = CraftingInput.of(1, 2, List.of(arrows, runes));
        // No slot leaves a remainder, so the ingredients are used up as normal and neither the
        // weapon nor extra runes come back.
        assertTrue(TestWorld.HOST.server.getRecipeManager().getRecipeFor(input, TestWorld.level()).orElseThrow().getRemainingItems(input).stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void gridsWithoutARuneAndExactlyOneOtherItemCraftNothing() {
        // A lone rune, a rune with two other items, and two items with no rune each give an empty
        // result.
        assertTrue(TestWorld.craft(TestWorld.rune()).isEmpty());
        assertTrue(TestWorld.craft(TestWorld.rune(), new ItemStack(Items.IRON_SWORD), new ItemStack(Items.ARROW)).isEmpty());
        assertTrue(TestWorld.craft(new ItemStack(Items.IRON_SWORD), new ItemStack(Items.ARROW)).isEmpty());
    }

    @Test
    void everyStackWithTheComponentShowsItsWeaponUnderItsName() {
        assertEquals(List.of("Simulation Spawner Rune", "Weapon: [Iron Sword]"), tooltip(TestWorld.runeWith(new ItemStack(Items.IRON_SWORD))));
        assertEquals(List.of("Simulation Spawner Rune", "Weapon: Empty"), tooltip(TestWorld.rune()));
        // A stack without the component gets no extra line.
        assertEquals(List.of("Iron Sword"), tooltip(new ItemStack(Items.IRON_SWORD)));
    }
}
