/*
 * Boots the host once in a static initializer and offers the helpers the tests use. These cover
 * crafting through the real recipe manager, placing spawners and storage blocks in the overworld,
 * right-clicking as a fresh player and ticking the server. The host, the overworld and the x
 * counter are shared by all test classes. An exception from the boot becomes an
 * ExceptionInInitializerError for the first class that touches TestWorld. Storage blocks expose
 * their item and fluid handlers through capability providers that the static block registers for
 * STORAGE.
 */
package com.lordador.simulatedapothicspawners;

import com.mojang.authlib.GameProfile;

import dev.shadowsoffire.apothic_spawners.ApothicSpawners;
import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

/** The host booted as the start boots it, and what players and other mods do in its overworld. */
final class TestWorld {
    static final Launcher HOST;
    /**
     * One block entity type is shared by every StorageBlock, whatever its tank flag, so the two
     * capability providers below serve all of them.
     */
    static final BlockEntityType<Storage> STORAGE = new BlockEntityType<>();
    /**
     * Holds the last x used by placeSpawner; it only changes inside that synchronized method.
     */
    private static int nextX;

    static {
        try {
            HOST = Launcher.boot();
        } catch (Exception e) {
            // Wrapping the checked exception lets it leave the static block, and makes the class
            // fail to load.
            throw new ExceptionInInitializerError(e);
        }
        RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
        // Each provider returns its matching field, which is null on the other kind of storage: an
        // item storage has no tank, and a tank has no items.
        capabilities.registerBlockEntity(Capabilities.ItemHandler.BLOCK, STORAGE, (storage, side) -> storage.items);
        capabilities.registerBlockEntity(Capabilities.FluidHandler.BLOCK, STORAGE, (storage, side) -> storage.tank);
    }

    static ServerLevel level() {
        return HOST.server.overworld();
    }

    static ItemStack rune() {
        return new ItemStack(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get());
    }

    /** A 3x3 crafting grid's result; the grid is filled from the top left. */
    static ItemStack craft(ItemStack... grid) {
        // copyOf pads the arguments to nine with nulls, and each null becomes an empty stack. So
        // craft(a, b) puts a and b in the first two slots of the top row.
        CraftingInput input = CraftingInput.of(3, 3, Arrays.stream(Arrays.copyOf(grid, 9)).map(s -> s == null ? ItemStack.EMPTY : s).toList());
        // With no matching recipe the result is an empty stack, never null.
        return HOST.server.getRecipeManager().getRecipeFor(input, level()).map(recipe -> recipe.assemble(input, level().registryAccess())).orElse(ItemStack.EMPTY);
    }

    static ItemStack runeWith(ItemStack weapon) {
        // The weapon goes in the slot after the rune and runs through the real recipe.
        return craft(rune(), weapon);
    }

    /** A spawner in a place of its own, far from the other tests' ones. */
    static synchronized ApothSpawnerTile placeSpawner() {
        // Each call moves 1000 blocks further along x, so the first spawner is at (1000, 64, 0),
        // the next at (2000, 64, 0). The lock keeps two concurrent callers from sharing an x.
        BlockPos pos = new BlockPos(nextX += 1000, 64, 0);
        level().setBlockAndUpdate(pos, ApothicSpawners.SPAWNER.value().defaultBlockState());
        return (ApothSpawnerTile) level().getBlockEntity(pos);
    }

    /** A new player right-clicks the spawner with these items in the main and the off hand. */
    static ItemInteractionResult useOn(ApothSpawnerTile spawner, ItemStack mainHand, ItemStack offHand) {
        // A random UUID gives each use a new player, so nothing carries over between uses.
        ServerPlayer player = new ServerPlayer(HOST.server, level(), new GameProfile(UUID.randomUUID(), "Player"));
        player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
        player.setItemInHand(InteractionHand.OFF_HAND, offHand);
        BlockPos pos = spawner.getBlockPos();
        // The hit is on the top face, at the block's corner raised by one.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX(), pos.getY() + 1, pos.getZ()), Direction.UP, pos, false);
        // The block state's item-use step handles the held main-hand item, and its result is
        // returned unchanged to the test.
        return level().getBlockState(pos).useItemOn(mainHand, level(), player, InteractionHand.MAIN_HAND, hit);
    }

    /** Another mod's inventory (or tank) block on this side of the spawner. */
    static Storage placeStorage(ApothSpawnerTile spawner, Direction side, boolean tank) {
        BlockPos pos = spawner.getBlockPos().relative(side);
        // Each placement makes a new StorageBlock carrying the tank flag into the block entity it
        // creates.
        level().setBlockAndUpdate(pos, new StorageBlock(tank).defaultBlockState());
        return (Storage) level().getBlockEntity(pos);
    }

    static void tick(int ticks) {
        // The supplier always answers that time is left, so each call runs one full server tick.
        for (int i = 0; i < ticks; i++) HOST.server.tickServer(() -> true);
    }

    static final class StorageBlock extends Block implements EntityBlock {
        /**
         * Decides whether the Storage created for this block gets items or a tank.
         */
        private final boolean tank;

        StorageBlock(boolean tank) {
            this.tank = tank;
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new Storage(pos, state, tank);
        }
    }

    static final class Storage extends BlockEntity {
        final ItemStackHandler items;
        final FluidTank tank;

        Storage(BlockPos pos, BlockState state, boolean tank) {
            super(STORAGE, pos, state);
            // A Storage gets a 27-slot item handler or a 16000-unit tank, never both, and the
            // other field stays null.
            this.items = tank ? null : new ItemStackHandler(27);
            this.tank = tank ? new FluidTank(16000) : null;
        }
    }
}
