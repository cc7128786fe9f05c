/*
 * Checks how a rune acts on a spawner. A filled rune stores an unbreakable copy of its weapon as
 * the spawner's simulation stat, creates the simulated level and is used up, while a second rune
 * with an equal weapon is passed on. An empty rune with quartz in the off hand removes the stat,
 * level and killer, but only where a simulation exists. The stored stat must also survive a save
 * and load and appear in the spawner's tooltip.
 */
package com.lordador.simulatedapothicspawners;

import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.stats.SpawnerStats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Unbreakable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class SpawnerRuneTest {
    private static SimulationWeaponComponent stored(ApothSpawnerTile spawner) {
        // The cast assumes that the value stored under the simulation stat is a
        // SimulationWeaponComponent.
        return (SimulationWeaponComponent) spawner.getStatsMap().get(SimulatedApothicSpawners.SIMULATION_STAT);
    }

    @Test
    void aRuneStoresAnUnbreakableCopyOfItsWeaponOnTheSpawnerAndIsUsedUp() {
        ApothSpawnerTile spawner = TestWorld.placeSpawner();
        ItemStack rune = TestWorld.runeWith(new ItemStack(Items.DIAMOND_SWORD));
        assertEquals(ItemInteractionResult.SUCCESS, TestWorld.useOn(spawner, rune, ItemStack.EMPTY));
        // Success uses up the rune: the stack goes from 1 to 0.
        assertEquals(0, rune.getCount());
        ItemStack unbreakable = new ItemStack(Items.DIAMOND_SWORD);
        // Unbreakable(false) marks the copy unbreakable with its tooltip line hidden.
        unbreakable.set(DataComponents.UNBREAKABLE, new Unbreakable(false));
        // The stored mode is FINAL, while a freshly crafted rune holds ITEM mode, so applying the
        // rune changes the mode.
        assertEquals(new SimulationWeaponComponent(unbreakable, SimulationWeaponComponent.Mode.FINAL), stored(spawner));
        assertNotNull(((ApothSpawnerTileExtension) spawner).simulatedapothicspawners$getSimulatedLevel());

        ItemStack sameWeapon = TestWorld.runeWith(new ItemStack(Items.DIAMOND_SWORD));
        // Using a second rune with an equal weapon passes to the default block interaction and
        // leaves that rune unconsumed.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, TestWorld.useOn(spawner, sameWeapon, ItemStack.EMPTY));
        assertEquals(1, sameWeapon.getCount());
    }

    @Test
    void aRuneWithQuartzInTheOffHandRemovesTheSimulationOnlyWhereThereIsOne() {
        ApothSpawnerTile spawner = TestWorld.placeSpawner();
        TestWorld.useOn(spawner, TestWorld.runeWith(new ItemStack(Items.IRON_SWORD)), ItemStack.EMPTY);
        // The server ticks once between applying and removing the simulation.
        TestWorld.tick(1);
        // An empty rune with quartz in the off hand removes the simulation.
        assertEquals(ItemInteractionResult.SUCCESS, TestWorld.useOn(spawner, TestWorld.rune(), new ItemStack(Items.QUARTZ)));
        assertFalse(spawner.getStatsMap().containsKey(SimulatedApothicSpawners.SIMULATION_STAT));
        assertNull(((ApothSpawnerTileExtension) spawner).simulatedapothicspawners$getSimulatedLevel());
        assertNull(((ApothSpawnerTileExtension) spawner).simulatedapothicspawners$getSimulatedKiller());

        ItemStack rune = TestWorld.rune();
        // With no simulation left, the same gesture passes and the rune is kept.
        assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION, TestWorld.useOn(spawner, rune, new ItemStack(Items.QUARTZ)));
        assertEquals(1, rune.getCount());
    }

    @Test
    void theStoredWeaponSurvivesASaveAndLoadAndShowsInTheSpawnersTooltip() {
        ApothSpawnerTile spawner = TestWorld.placeSpawner();
        TestWorld.useOn(spawner, TestWorld.runeWith(new ItemStack(Items.DIAMOND_SWORD)), ItemStack.EMPTY);
        // A new tile at the same position and state loads the saved tag, as a world reload would.
        ApothSpawnerTile loaded = new ApothSpawnerTile(spawner.getBlockPos(), spawner.getBlockState());
        // saveWithoutMetadata leaves out the block entity id and position, which loading into an
        // existing tile does not need.
        loaded.loadWithComponents(spawner.saveWithoutMetadata(TestWorld.level().registryAccess()), TestWorld.level().registryAccess());
        assertEquals(stored(spawner), stored(loaded));
        // The unbreakable component must survive the round trip, not only the item.
        assertNotNull(stored(loaded).getStack().get(DataComponents.UNBREAKABLE));

        List<Component> tooltip = new ArrayList<>();
        SpawnerStats.generateTooltip(loaded, tooltip::add);
        // Only the simulation stat adds a line here, naming the stored weapon.
        assertEquals(List.of("Simulation: [Diamond Sword]"), tooltip.stream().map(Component::getString).toList());
    }
}
