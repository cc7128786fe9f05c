/*
 * Passes a pending item stack from outside code to the first StatModifier that this
 * SpawnerModifier applies. A caller stores the stack through SpawnerModifierExtension. Just before
 * each StatModifier.apply call inside apply, the hook gives that stat modifier a copy and clears
 * the pending slot.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.lordador.simulatedapothicspawners.extension.SpawnerModifierExtension;
import com.lordador.simulatedapothicspawners.extension.StatModifierExtension;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.modifiers.SpawnerModifier;
import dev.shadowsoffire.apothic_spawners.modifiers.StatModifier;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpawnerModifier.class)
public class SpawnerModifierMixin implements SpawnerModifierExtension {

    /**
     * Null means nothing is pending; it is set through the extension setter and cleared once
     * handed on.
     */
    @Unique
    ItemStack simulatedapothicspawners$lastStack;

    @Inject(method = "apply",
            at = @At(value = "INVOKE",
                    target = "Ldev/shadowsoffire/apothic_spawners/modifiers/StatModifier;apply(Ldev/shadowsoffire/apothic_spawners/block/ApothSpawnerTile;)Z",
                    shift = At.Shift.BEFORE))
    void simulatedapothicspawners$addIngredient(ApothSpawnerTile tile, CallbackInfoReturnable<Boolean> cir, @Local(name = "m")StatModifier<?> m) {
        // Clearing right after the handoff means that later stat modifiers in the same apply call
        // receive nothing.
        if (simulatedapothicspawners$lastStack != null) {
            ((StatModifierExtension)m).simulatedapothicspawners$setLastStack(simulatedapothicspawners$lastStack.copy());
            simulatedapothicspawners$lastStack = null;
        }
    }

    @Override
    public void simulatedapothicspawners$setLastStack(ItemStack stack) {
        simulatedapothicspawners$lastStack = stack;
    }

    @Override
    public ItemStack simulatedapothicspawners$getLastStack() {
        return simulatedapothicspawners$lastStack;
    }
}
