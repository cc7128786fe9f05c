/*
 * Runs zombie spawners made simulated by a rune in the shared overworld. It checks that mobs die
 * inside a separate SimulatedLevel, that loot goes to an item handler above the spawner, and that
 * experience goes as fluid to a tank below. The registered fluids and the experience tag are
 * global, so each test that needs the tag rebinds it first. The test that registers the
 * mob_grinding_utils fluid is ordered last. TestWorld.tick advances the whole server, so spawners
 * placed by earlier tests keep running during later ones.
 */
package com.lordador.simulatedapothicspawners;

import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;
import com.lordador.simulatedapothicspawners.util.SimulatedLevel;
import com.lordador.simulatedapothicspawners.util.SimulatedPersistentEntitySectionManager;

import dev.shadowsoffire.apothic_spawners.ApothicSpawners;
import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SimulatedSpawningTest {
    /**
     * Registered once when the class loads, in a namespace other than mob_grinding_utils, so only
     * the experience tag marks it as an experience fluid.
     */
    private static final Fluid EXPERIENCE = fluid("othermod", "experience");

    private static Fluid fluid(String namespace, String path) {
        // TestWorld.level() forces the host to boot before the fluid registry is written to.
        TestWorld.level();
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.fromNamespaceAndPath(namespace, path), new Fluid());
    }

    private static void experienceTag(Fluid... fluids) {
        // Binding the tag with no fluids leaves it empty, which the noFluid case below relies on.
        BuiltInRegistries.FLUID.bindTags(Map.of(Tags.Fluids.EXPERIENCE, Arrays.stream(fluids).<Holder<Fluid>>map(Holder::direct).toList()));
    }

    /** A zombie spawner made simulated by a rune holding a diamond sword, with an inventory above and a tank below if asked. */
    private static ApothSpawnerTile simulatedZombieSpawner(boolean chest, boolean tank) {
        ApothSpawnerTile spawner = TestWorld.placeSpawner();
        if (chest) TestWorld.placeStorage(spawner, Direction.UP, false);
        if (tank) TestWorld.placeStorage(spawner, Direction.DOWN, true);
        spawner.spawner.setEntityId(EntityType.ZOMBIE);
        // Right-clicking with a rune holding a diamond sword and an empty off hand makes the
        // spawner simulated. The entity id is set just before this.
        TestWorld.useOn(spawner, TestWorld.runeWith(new ItemStack(Items.DIAMOND_SWORD)), ItemStack.EMPTY);
        return spawner;
    }

    private static SimulatedLevel simulation(ApothSpawnerTile spawner) {
        return ((ApothSpawnerTileExtension) spawner).simulatedapothicspawners$getSimulatedLevel();
    }

    private static ItemStackHandler chest(ApothSpawnerTile spawner) {
        // The storage blocks are found at the same one-block offset from the spawner that
        // placeStorage used.
        return ((TestWorld.Storage) TestWorld.level().getBlockEntity(spawner.getBlockPos().relative(Direction.UP))).items;
    }

    private static FluidTank tank(ApothSpawnerTile spawner) {
        return ((TestWorld.Storage) TestWorld.level().getBlockEntity(spawner.getBlockPos().relative(Direction.DOWN))).tank;
    }

    @Test
    void mobsDieInTheSimulationAndTheirLootAndExperienceGoNextToTheSpawner() {
        experienceTag(EXPERIENCE);
        ApothSpawnerTile spawner = simulatedZombieSpawner(true, true);
        TestWorld.tick(30);
        // No zombie may appear in the real overworld; they exist only in the simulation.
        TestWorld.level().getAllEntities().forEach(entity -> assertFalse(entity instanceof Zombie));
        assertSame(Items.ROTTEN_FLESH, chest(spawner).getStackInSlot(0).getItem());
        assertEquals(4, chest(spawner).getStackInSlot(0).getCount());
        assertSame(EXPERIENCE, tank(spawner).getFluid().getFluid());
        // 4 * 5 * 20 is 400, the same amount the loss test expects in a tank with no chest next to
        // it.
        assertEquals(4 * 5 * 20, tank(spawner).getFluid().getAmount());
        // The simulated killer holds the rune's weapon in its main hand.
        assertSame(Items.DIAMOND_SWORD, ((ApothSpawnerTileExtension) spawner).simulatedapothicspawners$getSimulatedKiller().getMainHandItem().getItem());
        assertEquals(4, simulation(spawner).getAllEntities().size());
        TestWorld.tick(10);
        // Four dead mobs are still in the simulation after 30 ticks and gone 10 ticks later, so
        // corpses are removed some ticks after they die, not at once.
        assertTrue(simulation(spawner).getAllEntities().isEmpty());
        // The simulated chunk source reports this fixed stats text.
        assertEquals("Simulated Chunk", simulation(spawner).gatherChunkSourceStats());
    }

    @Test
    void blocksPlacedInTheSimulationAreBrokenAndSourceLiquidsGoToTheTank() {
        ApothSpawnerTile spawner = TestWorld.placeSpawner();
        TestWorld.placeStorage(spawner, Direction.UP, false);
        TestWorld.placeStorage(spawner, Direction.DOWN, true);
        // No entity id is set here; the test drives the simulation directly by placing blocks in
        // it.
        TestWorld.useOn(spawner, TestWorld.runeWith(new ItemStack(Items.IRON_SWORD)), ItemStack.EMPTY);
        // Blocks are placed into the simulated level, not the overworld.
        simulation(spawner).setBlockAndUpdate(new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState());
        simulation(spawner).setBlockAndUpdate(new BlockPos(2, 0, 0), Blocks.WATER.defaultBlockState());
        // Within three server ticks, the stone reaches the chest as an item and the water source
        // becomes 1000 units in the tank.
        TestWorld.tick(3);
        assertSame(Items.STONE, chest(spawner).getStackInSlot(0).getItem());
        assertSame(Fluids.WATER, tank(spawner).getFluid().getFluid());
        assertEquals(1000, tank(spawner).getFluid().getAmount());
        // No placed block states are left in the simulation afterwards.
        assertTrue(simulation(spawner).getBlockStatePairs().isEmpty());
    }

    @Test
    void anEntityAlreadyInTheSimulationIsNotAddedAgain() {
        SimulatedLevel simulation = simulation(simulatedZombieSpawner(false, false));
        Zombie zombie = EntityType.ZOMBIE.create(simulation);
        assertTrue(simulation.tryAddFreshEntityWithPassengers(zombie));
        // A second add of the same zombie instance is refused, so the entity list holds it once.
        assertFalse(simulation.tryAddFreshEntityWithPassengers(zombie));
        assertEquals(List.of(zombie), List.copyOf(simulation.getAllEntities()));
        // A newly built section manager counts 1, so its count comes from the level it wraps, not
        // from state of its own.
        assertEquals(1, new SimulatedPersistentEntitySectionManager<>(simulation).count());
    }

    @Test
    void blockEntitiesInTheSimulationTick() {
        SimulatedLevel simulation = simulation(simulatedZombieSpawner(false, false));
        simulation.setBlockAndUpdate(BlockPos.ZERO, ApothicSpawners.SPAWNER.value().defaultBlockState());
        ((ApothSpawnerTile) simulation.getBlockEntity(BlockPos.ZERO)).spawner.setEntityId(EntityType.ZOMBIE);
        // simulation.tick() is called directly, without ticking the server, so the block entity is
        // ticked by the simulated level itself.
        for (int i = 0; i < 20; i++) simulation.tick();
        assertFalse(simulation.getAllEntities().isEmpty());
    }

    @Test
    void lootWithoutAnInventoryAndExperienceWithoutATankOrAnExperienceFluidAreLost() {
        experienceTag(EXPERIENCE);
        ApothSpawnerTile noChest = simulatedZombieSpawner(false, true);
        ApothSpawnerTile noTank = simulatedZombieSpawner(true, false);
        // noChest and noTank run 30 ticks with the tag set.
        TestWorld.tick(30);
        experienceTag();
        // noFluid is made after the tag is emptied, and runs 40 more ticks while the first two
        // keep running as well.
        ApothSpawnerTile noFluid = simulatedZombieSpawner(false, true);
        TestWorld.tick(40);
        // The tag is restored before the checks, so later tests find the experience fluid in it
        // again.
        experienceTag(EXPERIENCE);
        assertEquals(400, tank(noChest).getFluid().getAmount());
        assertEquals(4, chest(noTank).getStackInSlot(0).getCount());
        // With no fluid in the tag, experience is lost and the tank stays empty.
        assertTrue(tank(noFluid).getFluid().isEmpty());
        for (ApothSpawnerTile spawner : List.of(noChest, noTank, noFluid)) {
            // Mobs still die and are cleared in every case, whatever happens to their drops.
            assertTrue(simulation(spawner).getAllEntities().isEmpty());
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void mobGrindingUtilsExperienceIsPreferredOverTheTaggedFluid() {
        experienceTag(EXPERIENCE);
        // A fluid registered under this id is chosen over EXPERIENCE, even though only EXPERIENCE
        // is in the tag.
        Fluid preferred = fluid("mob_grinding_utils", "fluid_xp");
        ApothSpawnerTile spawner = simulatedZombieSpawner(false, true);
        TestWorld.tick(30);
        assertSame(preferred, tank(spawner).getFluid().getFluid());
    }
}
