/*
 * Checks, against the host that TestWorld boots, that the mod's registry entries, mixins, rune
 * defaults, creative tab placement and JEI plugin are in place. The tests read global state
 * (registries, tabs, the JEI host) instead of building their own. So TestWorld's static boot must
 * run first, and some tests call TestWorld.level() only to force it.
 */
package com.lordador.simulatedapothicspawners;

import com.lordador.simulatedapothicspawners.client.jei.SimulatedApothicSpawnersJeiPlugin;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;
import com.lordador.simulatedapothicspawners.mixin.EntityAccessor;
import com.lordador.simulatedapothicspawners.mixin.simulated.ChunkMapAccessor;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.stats.SpawnerStats;

import java.util.List;

import mezz.jei.api.IModPlugin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModTest {
    /**
     * Builds an identifier in the mod's namespace, so each registry lookup below resolves to the
     * mod's own entry.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(SimulatedApothicSpawners.MODID, path);
    }

    @Test
    void theModRegistersItsContentAndEveryMixinApplies() {
        // Touching the level loads TestWorld and boots the host, which fills the registries read
        // below.
        TestWorld.level();
        // assertSame rather than assertEquals: the registry must hold the very object that the
        // mod's holder returns.
        assertSame(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get(), BuiltInRegistries.ITEM.get(id("simulation_spawner_rune")));
        assertSame(SimulatedApothicSpawners.SIMULATION_WEAPON.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(id("simulation_weapon")));
        assertSame(SimulatedApothicSpawners.SIMULATION_RUNE_RECIPE_SERIALIZER.get(), BuiltInRegistries.RECIPE_SERIALIZER.get(id("simulation_rune")));
        assertSame(SimulatedApothicSpawners.SIMULATION_STAT, SpawnerStats.REGISTRY.get(id("simulation_stat")));
        // Mixin interfaces are merged into their target classes when those load, so
        // isAssignableFrom is true only if the mixin was applied.
        assertTrue(ApothSpawnerTileExtension.class.isAssignableFrom(ApothSpawnerTile.class));
        assertTrue(EntityAccessor.class.isAssignableFrom(Entity.class));
        assertTrue(ChunkMapAccessor.class.isAssignableFrom(ChunkMap.class));
    }

    @Test
    void aNewRuneIsEpicAndGlowsWithAnEmptyWeapon() {
        ItemStack rune = TestWorld.rune();
        assertEquals(Rarity.EPIC, rune.get(DataComponents.RARITY));
        assertEquals(true, rune.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE));
        SimulationWeaponComponent weapon = rune.get(SimulatedApothicSpawners.SIMULATION_WEAPON.get());
        assertTrue(weapon.getStack().isEmpty());
        assertEquals(SimulationWeaponComponent.Mode.ITEM, weapon.getMode());
    }

    @Test
    void theRuneStandsRightAfterTheEchoingRuneInTheAdventureTabAndSearch() {
        TestWorld.level();
        // Both the normal display list and the search list are checked, since the tab keeps them
        // as separate collections.
        for (List<ItemStack> tab : List.of(Apoth.Tabs.ADVENTURE.get().getDisplayItems(), Apoth.Tabs.ADVENTURE.get().getSearchTabDisplayItems())) {
            List<Item> items = tab.stream().map(ItemStack::getItem).toList();
            // The item at the echoing rune's index plus one must be the simulation rune, so it has
            // to come directly after it, not just somewhere later.
            assertSame(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get(), items.get(items.indexOf(Apoth.Items.ECHOING_SPAWNER_RUNE.get()) + 1));
        }
    }

    @Test
    void jeiShowsTheRunesInfoPage() {
        List<IModPlugin> plugins = TestWorld.HOST.jei.getPlugins();
        // Exactly one plugin must be registered, and its class must be the mod's plugin.
        assertEquals(List.of(SimulatedApothicSpawnersJeiPlugin.class), plugins.stream().map(Object::getClass).toList());
        assertEquals(id("jei_plugin"), plugins.get(0).getPluginUid());
        List<Component> info = TestWorld.HOST.jei.getIngredientInfo(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get());
        // The second argument prints the actual text when the prefix does not match.
        assertTrue(info.get(0).getString().startsWith("Craft this rune with a weapon"), info.get(0).getString());
    }
}
