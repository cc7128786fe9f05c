/*
 * Adds the simulation spawner rune to the Apotheosis adventure creative tab, placing it right
 * after the echoing spawner rune.
 */
package com.lordador.simulatedapothicspawners.mixin;

import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.Apotheosis;
import dev.shadowsoffire.placebo.tabs.ITabFiller;
import dev.shadowsoffire.placebo.tabs.TabFillingRegistry;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Apotheosis.class)
public class ApotheosisMixin {

    /**
     * Runs at the end of a lambda in Apotheosis setup and registers a tab filler. For each
     * parent-tab entry that is an echoing spawner rune, a new simulation rune is inserted after
     * it, visible in both the tab and search. With no such entry nothing is added.
     */
    @Inject(method = "lambda$setup$0", at = @At("TAIL"))
    private static void addItems(CallbackInfo ci) {
        TabFillingRegistry.register(Apoth.Tabs.ADVENTURE.getKey(),
                (ITabFiller) (creativeModeTab, event) -> event.getParentEntries().forEach(stack -> {
                    if (stack.is(Apoth.Items.ECHOING_SPAWNER_RUNE.value())) {
                        event.insertAfter(stack, new ItemStack(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                    }
                }));

    }
}
