/*
 * Lets an applied stat modifier whose value is a TEMP simulation weapon turn into a FINAL one
 * built from the item stack that SpawnerModifierMixin hands over. Each read of this.value inside
 * StatModifier.apply goes through the wrapper below, and the pending stack is stored on the
 * modifier through StatModifierExtension.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.extension.StatModifierExtension;

import dev.shadowsoffire.apothic_spawners.modifiers.StatModifier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Unbreakable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(StatModifier.class)
public class StatModifierMixin<T> implements StatModifierExtension {

    @Unique
    ItemStack simulatedapothicspawners$lastStack;

    /**
     * A substitute is returned only when a stack is pending and the value is a TEMP
     * SimulationWeaponComponent. The pending stack is then cleared, so only the first such read in
     * apply is replaced and later reads see the original value. If the handed stack has no
     * SIMULATION_WEAPON component, nothing is substituted.
     */
    @WrapOperation(method = "apply", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "value", field = "Ldev/shadowsoffire/apothic_spawners/modifiers/StatModifier;value:Ljava/lang/Object;")
    @Expression("this.value")
    T addIngredient(StatModifier<T> instance, Operation<T> original) {
        if (((StatModifierExtension)instance).simulatedapothicspawners$getLastStack() != null) {
            ItemStack lastStack = ((StatModifierExtension)instance).simulatedapothicspawners$getLastStack().copy();
            if (instance.value() instanceof SimulationWeaponComponent && ((SimulationWeaponComponent) instance.value()).getMode() == SimulationWeaponComponent.Mode.TEMP) {
                ((StatModifierExtension)instance).simulatedapothicspawners$setLastStack(null);
                SimulationWeaponComponent simulationComponent = lastStack.getComponents().get(SimulatedApothicSpawners.SIMULATION_WEAPON.get());
                if (simulationComponent != null) {
                    ItemStack resultStack = simulationComponent.getStack().copy();
                    // The copied weapon gets the unbreakable component, so it takes no durability
                    // damage while the fake player uses it.
                    resultStack.set(DataComponents.UNBREAKABLE, new Unbreakable(false));
                    return (T) new SimulationWeaponComponent(resultStack, SimulationWeaponComponent.Mode.FINAL);
                }
            }
        }
        // When the value is not a TEMP component, a pending stack stays stored for a later apply.
        return original.call(instance);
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
