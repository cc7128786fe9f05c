/*
 * Sends an Apothic spawner's spawns into a per-spawner SimulatedLevel whenever its stats map holds
 * the simulation stat, and harvests that level every tick. The wrapped calls in serverTick load
 * new mobs into the simulated level, move them to spawner-relative coordinates and bypass the real
 * world's collision and obstruction checks. At the head of each serverTick, the injected code
 * kills mobs with a fake player holding the simulation weapon. It also pushes dropped items and
 * experience into handlers found around the spawner, breaks or drains blocks in the simulated
 * level, and then ticks it. The simulated level and the fake player are stored on the tile through
 * ApothSpawnerTileExtension and are created on first use.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;
import com.lordador.simulatedapothicspawners.util.SimulatedLevel;
import com.lordador.simulatedapothicspawners.util.SimulatedLevelEntityGetter;
import com.lordador.simulatedapothicspawners.util.SimulatedSpawnerUtils;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ApothSpawnerTile.SpawnerLogicExt.class)
public abstract class SpawnerLogicExtMixin {

    @Shadow
    public abstract Either<BlockEntity, Entity> getOwner();

    @Unique
    ApothSpawnerTile simulatedapothicspawners$getSpawner() {
        // Assumes the logic is owned by a block entity, the spawner tile; Optional.get throws
        // NoSuchElementException if the owner is the entity side of the Either.
        return (ApothSpawnerTile) getOwner().left().get();
    }

    @Unique
    SimulationWeaponComponent simulatedapothicspawners$getSimulatedWeapon() {
        // Casts the simulation stat's value straight to SimulationWeaponComponent, so it is only
        // meaningful after isSimulated has returned true.
        return (SimulationWeaponComponent) simulatedapothicspawners$getSpawner().getStatsMap().get(SimulatedApothicSpawners.SIMULATION_STAT);
    }

    @Unique
    boolean simulatedapothicspawners$isSimulated() {
        // Only the presence of the simulation stat key, not its value, switches each hook in this
        // class into simulated mode.
        return simulatedapothicspawners$getSpawner().getStatsMap().containsKey(SimulatedApothicSpawners.SIMULATION_STAT);
    }

    /**
     * Pairs the weapon component with the tile's SimulatedLevel, building that level from the real
     * ServerLevel on the first call and reusing it afterwards; returns null when the spawner is
     * not on a ServerLevel or is not simulated.
     */
    @Unique
    Pair<SimulationWeaponComponent, SimulatedLevel> simulatedapothicspawners$getSimulation() {
        ApothSpawnerTile spawner = simulatedapothicspawners$getSpawner();
        if (spawner.getLevel() instanceof ServerLevel serverLevel && simulatedapothicspawners$isSimulated()) {
            if (((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$getSimulatedLevel() == null) {
                ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$setSimulatedLevel(new SimulatedLevel(serverLevel));
            }
            return Pair.of(simulatedapothicspawners$getSimulatedWeapon(), ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$getSimulatedLevel());
        }
        return null;
    }

    /**
     * Returns the fake player that simulated kills and block breaks are credited to, created once
     * per tile with a random UUID inside the simulated level and then kept on the tile; returns
     * null in the same cases as getSimulation.
     */
    @Unique
    FakePlayer simulatedapothicspawners$getSimulatedKiller() {
        ApothSpawnerTile spawner = simulatedapothicspawners$getSpawner();
        if (spawner.getLevel() instanceof ServerLevel && simulatedapothicspawners$isSimulated()) {
            SimulatedLevel simLevel = simulatedapothicspawners$getSimulation().getSecond();
            SimulationWeaponComponent simComponent = simulatedapothicspawners$getSimulation().getFirst();
            if (((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$getSimulatedKiller() == null) {
                ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$setSimulatedKiller(FakePlayerFactory.get(simLevel, new GameProfile(UUID.randomUUID(), "SimulatedKiller")));
            }
            FakePlayer simKiller = ((ApothSpawnerTileExtension)spawner).simulatedapothicspawners$getSimulatedKiller();
            // This is a reference comparison, so the hand is set again whenever the held object is
            // not the component's own stack instance, and a replaced component's stack is picked
            // up on the next call.
            if (simKiller.getMainHandItem() != simComponent.getStack()) {
                simKiller.setItemInHand(InteractionHand.MAIN_HAND, simComponent.getStack());
            }
            return simKiller;
        }
        return null;
    }

    /**
     * Runs before the spawner's own tick logic, so mobs that the original serverTick spawns into
     * the simulated level this tick are harvested on the next tick.
     */
    @Inject(method = "serverTick", at = @At("HEAD"))
    void simulatedapothicspawners$serverTickHead(ServerLevel level, BlockPos pPos, CallbackInfo ci) {
        if (simulatedapothicspawners$isSimulated()) {
            try {
                SimulatedLevel simLevel = simulatedapothicspawners$getSimulation().getSecond();
                SimulatedLevelEntityGetter levelEntityGetter = (SimulatedLevelEntityGetter)simLevel.getEntities();
                FakePlayer simKiller = simulatedapothicspawners$getSimulatedKiller();
                // Iterates over a snapshot, because hurting and removing entities below changes
                // the level's entity collection during the loop.
                List<Entity> entityList = List.copyOf(levelEntityGetter.getEntities());
                for (Entity entity : entityList) {
                    if (entity instanceof ItemEntity itemEntity) {
                        // Handlers are looked up around the real spawner position for each item
                        // entity; the stack is offered slot by slot, handler by handler, with each
                        // insert's leftover passed on to the next slot.
                        List<IItemHandler> handlers = SimulatedSpawnerUtils.getNearbyItemHandlers(level, pPos);
                        if (!handlers.isEmpty()) {
                            ItemStack remaining = itemEntity.getItem().copy();
                            for (IItemHandler handler : handlers) {
                                if (remaining.isEmpty()) {
                                    break;
                                }
                                for (int slot = 0; slot < handler.getSlots(); slot++) {
                                    remaining = handler.insertItem(slot, remaining, false);
                                    if (remaining.isEmpty()) {
                                        break;
                                    }
                                }
                            }
                        }
                        // The item entity is removed from the simulated level whether or not all
                        // of its stack was inserted.
                        itemEntity.remove(Entity.RemovalReason.CHANGED_DIMENSION);
                    } else if (entity instanceof ExperienceOrb xpOrb) {
                        int xp = xpOrb.getValue();
                        List<IFluidHandler> handlers = SimulatedSpawnerUtils.getNearbyFluidHandlers(level, pPos);
                        if (!handlers.isEmpty() && xp > 0) {
                            // Worked example: an orb worth 7 XP becomes 7 × 20 = 140 mB, poured
                            // into the handlers in order, with each handler's filled amount taken
                            // off before the next handler is tried.
                            int MB_PER_XP = 20;
                            // Prefers the mob_grinding_utils experience fluid; if that is not
                            // registered, it falls back to the first fluid in the common
                            // experience tag, and if neither exists the orb yields no fluid.
                            Optional<Fluid> fluidType = BuiltInRegistries.FLUID.getOptional(ResourceLocation.fromNamespaceAndPath("mob_grinding_utils", "fluid_xp"));
                            if (fluidType.isEmpty()) {
                                Optional<HolderSet.Named<Fluid>> experiences = BuiltInRegistries.FLUID.getTag(Tags.Fluids.EXPERIENCE);
                                if (experiences.isPresent() && experiences.get().size() > 0) {
                                    fluidType = Optional.of(experiences.get().get(0).value());
                                }
                            }
                            if (fluidType.isPresent()) {
                                FluidStack fluid = new FluidStack(fluidType.get(), xp * MB_PER_XP);
                                for (IFluidHandler handler : handlers) {
                                    if (fluid.isEmpty()) {
                                        break;
                                    }
                                    int filled = handler.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
                                    fluid.shrink(filled);
                                }
                            }
                        }
                        // The orb is discarded in every case, including when no handler or fluid
                        // was found.
                        xpOrb.remove(Entity.RemovalReason.DISCARDED);
                    } else if (!(entity instanceof Player)){
                        entity.hurt(new DamageSource(level.registryAccess()
                                                .lookupOrThrow(Registries.DAMAGE_TYPE)
                                                .getOrThrow(DamageTypes.PLAYER_ATTACK), simKiller), Integer.MAX_VALUE);
                        // An entity whose recorded time has passed 20 also takes a generic-kill
                        // hit, and past 600 it is discarded without dying.
                        if (levelEntityGetter.getTime(entity) > 20) {
                            entity.hurt(new DamageSource(level.registryAccess()
                                                    .lookupOrThrow(Registries.DAMAGE_TYPE)
                                                    .getOrThrow(DamageTypes.GENERIC_KILL), simKiller), Integer.MAX_VALUE);
                        }
                        if (levelEntityGetter.getTime(entity) > 600) {
                            entity.remove(Entity.RemovalReason.DISCARDED);
                        }
                    }
                }

                // Iterates over a snapshot for the same reason, since removeBlock and destroyBlock
                // change the block map during the loop.
                List<Map.Entry<BlockPos, Pair<BlockState, Integer>>> blocks = List.copyOf(simLevel.getBlockStatePairs().entrySet());
                for (Map.Entry<BlockPos, Pair<BlockState, Integer>> entry : blocks) {
                    BlockPos pos = entry.getKey();
                    BlockState state = entry.getValue().getFirst();
                    Integer time = entry.getValue().getSecond();
                    // Source liquids go into nearby tanks, other blocks are broken by the simulated killer
                    if (state.getBlock() instanceof LiquidBlock liquidBlock && !state.getFluidState().isEmpty() && state.getFluidState().isSource()) {
                        List<IFluidHandler> handlers = SimulatedSpawnerUtils.getNearbyFluidHandlers(level, pPos);
                        // Each source block counts as 1000 mB of its fluid, and the block is
                        // removed even if the tanks accept less.
                        FluidStack fluid = new FluidStack(liquidBlock.fluid, 1000);
                        for (IFluidHandler handler : handlers) {
                            if (fluid.isEmpty()) {
                                break;
                            }
                            int filled = handler.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
                            fluid.shrink(filled);
                        }
                        simLevel.removeBlock(pos);
                    } else {
                        // Passes true as the drop flag and the fake player as the breaking entity.
                        simLevel.destroyBlock(pos, true, simKiller);
                    }
                    // Uses the time captured in the snapshot, so a block past 600 is removed after
                    // the handling above.
                    if (time > 600) {
                        simLevel.removeBlock(pos);
                    }
                }

                // The simulated level is advanced only after its entities and blocks have been
                // harvested for this tick.
                simLevel.tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the simulated level to loadEntityRecursive in place of the real one, so the spawned
     * mob is created in the simulated level.
     */
    @WrapOperation(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/EntityType;loadEntityRecursive(Lnet/minecraft/nbt/CompoundTag;Lnet/minecraft/world/level/Level;Ljava/util/function/Function;)Lnet/minecraft/world/entity/Entity;"))
    Entity simulatedapothicspawners$serverTickEntityLevel(CompoundTag tag, Level level, Function<Entity, Entity> function, Operation<Entity> original) {
        if (simulatedapothicspawners$isSimulated()) {
            return original.call(tag, simulatedapothicspawners$getSimulation().getSecond(), function);
        }
        return original.call(tag, level, function);
    }

    @WrapOperation(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;tryAddFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)Z"))
    boolean simulatedapothicspawners$serverTickLevelAddFreshEntity(ServerLevel instance, Entity entity, Operation<Boolean> original) {
        if (simulatedapothicspawners$isSimulated()) {
            ApothSpawnerTile apothSpawnerTile = simulatedapothicspawners$getSpawner();
            // Worked example: with the spawner at (100, 64, -20), a mob at (102.5, 65, -18.5) is
            // moved to (2.5, 1, 1.5) and added to the simulated level instead of the world.
            BlockPos pos = apothSpawnerTile.getBlockPos();
            // Positions inside the simulated level are relative to the spawner
            entity.setPos(entity.getX() - pos.getX(), entity.getY() - pos.getY(), entity.getZ() - pos.getZ());
            return simulatedapothicspawners$getSimulation().getSecond().tryAddFreshEntityWithPassengers(entity);
        }
        return original.call(instance, entity);
    }

    @WrapOperation(method = "serverTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;noCollision(Lnet/minecraft/world/phys/AABB;)Z"))
    boolean simulatedapothicspawners$ignoreCollision(ServerLevel instance, AABB aabb, Operation<Boolean> original) {
        // The original check always runs first, and a simulated spawner then accepts the spawn
        // position even when the real world's box is blocked.
        return original.call(instance, aabb) || simulatedapothicspawners$isSimulated();
    }

    @WrapOperation(method = "checkSpawnPositionSpawner", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Mob;checkSpawnObstruction(Lnet/minecraft/world/level/LevelReader;)Z"))
    boolean simulatedapothicspawners$ignoreObstruction(Mob instance, LevelReader level, Operation<Boolean> original) {
        // The same override is applied to the mob's obstruction check in
        // checkSpawnPositionSpawner.
        return original.call(instance, level) || simulatedapothicspawners$isSimulated();
    }
}
