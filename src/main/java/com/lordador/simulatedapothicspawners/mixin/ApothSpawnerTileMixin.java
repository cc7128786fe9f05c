/*
 * Gives the spawner block entity fields for the extension's simulated level and fake player, and
 * makes the simulation stat's value save and load with registry access. Saving captures the
 * registry provider in a static field at the start of saveAdditional. The stat-encoding step
 * inside saveAdditional then swaps plain ops for RegistryOps built from that provider. Loading
 * builds RegistryOps from the method's own provider argument, and other stats pass through
 * unchanged.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;
import com.lordador.simulatedapothicspawners.extension.ApothSpawnerTileExtension;
import com.lordador.simulatedapothicspawners.util.SimulatedLevel;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.stats.SpawnerStat;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.RegistryOps;
import net.neoforged.neoforge.common.util.FakePlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("UnstableApiUsage")
@Mixin(ApothSpawnerTile.class)
public abstract class ApothSpawnerTileMixin implements ApothSpawnerTileExtension {
    @Unique
    SimulatedLevel simulatedapothicspawners$simulatedLevel = null;

    @Override
    public void simulatedapothicspawners$setSimulatedLevel(SimulatedLevel level) {
        this.simulatedapothicspawners$simulatedLevel = level;
    }

    @Override
    public SimulatedLevel simulatedapothicspawners$getSimulatedLevel() {
        return simulatedapothicspawners$simulatedLevel;
    }

    @Unique
    FakePlayer simulatedapothicspawners$simulatedKiller = null;

    @Override
    public void simulatedapothicspawners$setSimulatedKiller(FakePlayer fakePlayer) {
        simulatedapothicspawners$simulatedKiller = fakePlayer;
    }

    @Override
    public FakePlayer simulatedapothicspawners$getSimulatedKiller() {
        return simulatedapothicspawners$simulatedKiller;
    }

    /**
     * Static, so it can hand the provider from saveAdditional to the encode step; it is cleared
     * after one use.
     */
    @Unique
    private static HolderLookup.Provider simulatedapothicspawners$lastRegistries = null;

    /**
     * Must run before any stat is encoded, since the wrapped encode call reads the field this
     * sets.
     */
    @Inject(method = "saveAdditional", at = @At("HEAD"))
    private static void simulatedapothicspawners$saveAdditionalHead(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
        simulatedapothicspawners$lastRegistries = registries;

    }

    @WrapOperation(method = "lambda$saveAdditional$0", at = @At(value = "INVOKE", target = "Lcom/mojang/serialization/Codec;encodeStart(Lcom/mojang/serialization/DynamicOps;Ljava/lang/Object;)Lcom/mojang/serialization/DataResult;", ordinal = 0))
    private static DataResult<?> simulatedapothicspawners$saveAdditional(Codec<?> instance, DynamicOps<?> dynamicOps, Object object, Operation<DataResult<?>> original, @Local(name = "stat")SpawnerStat<?> stat) {
        // Only the simulation stat is rerouted, and only when the ops carry no registry access;
        // its component holds an ItemStack, whose codec needs registries to resolve the item and
        // its components.
        if(!(dynamicOps instanceof RegistryOps) && stat == SimulatedApothicSpawners.SIMULATION_STAT){
            RegistryOps<?> registryOps = simulatedapothicspawners$lastRegistries.createSerializationContext(dynamicOps);
            // Cleared after use, so the static field does not keep this save's provider.
            simulatedapothicspawners$lastRegistries = null;
            return original.call(instance, registryOps, object);
        }

        return original.call(instance, dynamicOps, object);
    }

    @WrapOperation(method = "loadAdditional", at = @At(value = "INVOKE", target = "Lcom/mojang/serialization/Codec;decode(Lcom/mojang/serialization/DynamicOps;Ljava/lang/Object;)Lcom/mojang/serialization/DataResult;", ordinal = 0))
    DataResult<?> simulatedapothicspawners$loadAdditional(Codec instance, DynamicOps dynamicOps, Object object, Operation<DataResult> original, @Local(name = "stat")SpawnerStat<?> stat, @Local(argsOnly = true) HolderLookup.Provider registries) {
        // Same check as on save, but the provider comes straight from loadAdditional's argument,
        // so no static handoff is needed.
        if(!(dynamicOps instanceof RegistryOps) && stat == SimulatedApothicSpawners.SIMULATION_STAT){
            return original.call(instance, registries.createSerializationContext(dynamicOps), object);
        }

        return original.call(instance, dynamicOps, object);
    }


}
