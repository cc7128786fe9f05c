/*
 * Hooks into JEI to attach an information page to the simulation spawner rune, using the
 * translated text under the rune's insert key.
 */
package com.lordador.simulatedapothicspawners.client.jei;

import com.lordador.simulatedapothicspawners.SimulatedApothicSpawners;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class SimulatedApothicSpawnersJeiPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies the plugin by this id, so it must stay unique and stable.
        return ResourceLocation.fromNamespaceAndPath(SimulatedApothicSpawners.MODID, "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addIngredientInfo(SimulatedApothicSpawners.SIMULATION_SPAWNER_RUNE.value(),
                Component.translatable("item.simulatedapothicspawners.simulation_spawner_rune.insert"));
    }
}
