/*
 * Appends the simulation weapon line to item tooltips by calling the stack's own addToTooltip for
 * that component once the tooltip list is built.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {
    /**
     * Runs at return and reuses the method's local consumer to add the line.
     * ItemStack.addToTooltip does nothing when the stack lacks the component, so other items are
     * unaffected.
     */
    @Inject(method = "getTooltipLines", at=@At(value = "RETURN"))
    private void simulatedapothicspawners$addToTooltip(Item.TooltipContext tooltipContext, Player player, TooltipFlag tooltipFlag, CallbackInfoReturnable<List<Component>> cir, @Local Consumer<Component> consumer) {
        ((ItemStack)(Object)this).addToTooltip(SimulatedApothicSpawners.SIMULATION_WEAPON.get(), tooltipContext, consumer, tooltipFlag);
    }
}
