/*
 * Registers the simulation spawner rune item, the data component that stores its chosen weapon
 * stack, a special crafting recipe serializer, and a spawner stat that carries the same component.
 * Items, component types and serializers go through deferred registers, which the constructor
 * attaches to the mod event bus so they are created when the bus fires registration. The stat
 * instead goes straight into the spawner stat registry when this class is initialised. The rune
 * item's default component and the stat both start from a component wrapping an empty stack.
 */
package com.lordador.simulatedapothicspawners;

import com.mojang.logging.LogUtils;
import com.lordador.simulatedapothicspawners.datacomponent.SimulationWeaponComponent;
import com.lordador.simulatedapothicspawners.recipe.SimulationRuneRecipe;
import com.lordador.simulatedapothicspawners.stat.SimulationStat;

import dev.shadowsoffire.apothic_spawners.stats.SpawnerStat;
import dev.shadowsoffire.apothic_spawners.stats.SpawnerStats;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(SimulatedApothicSpawners.MODID)
public class SimulatedApothicSpawners {
    public static final String MODID = "simulatedapothicspawners";

    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MODID);

    /**
     * Persistent so the component is saved with the item, and network synchronised so clients
     * receive it; both codecs come from the component class.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SimulationWeaponComponent>> SIMULATION_WEAPON =
            DATA_COMPONENT_TYPES.registerComponentType("simulation_weapon",
                    builder -> builder.persistent(SimulationWeaponComponent.CODEC).networkSynchronized(SimulationWeaponComponent.STREAM_CODEC));

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * Every new rune starts with an empty weapon stack in ITEM mode, the one-argument
     * constructor's default, and always renders with enchantment glint.
     */
    public static final DeferredHolder<Item, Item> SIMULATION_SPAWNER_RUNE = ITEMS.registerItem("simulation_spawner_rune", prop ->
                    new Item(prop.component(SIMULATION_WEAPON, new SimulationWeaponComponent(ItemStack.EMPTY))),
            new Item.Properties().rarity(Rarity.EPIC).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, MODID);
    /**
     * A simple crafting serializer stores nothing beyond the recipe category, so all of the
     * recipe's behaviour lives in its own class.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<SimulationRuneRecipe>> SIMULATION_RUNE_RECIPE_SERIALIZER = RECIPE_SERIALIZERS.register("simulation_rune",
            () -> new SimpleCraftingRecipeSerializer<>(SimulationRuneRecipe::new));

    public static final SpawnerStat<SimulationWeaponComponent> SIMULATION_STAT = Registry.register(SpawnerStats.REGISTRY, ResourceLocation.fromNamespaceAndPath(MODID, "simulation_stat"), new SimulationStat(new SimulationWeaponComponent(ItemStack.EMPTY)));



    public SimulatedApothicSpawners(IEventBus modEventBus, ModContainer modContainer) {
        DATA_COMPONENT_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
