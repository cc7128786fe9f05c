// Stand-in: NeoForge's loader, the start. It does the host's part: loads the mods, registers, sets up, loads data, starts a server.
package net.neoforged.fml.loading;

import dev.shadowsoffire.apothic_spawners.modifiers.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import mezz.jei.library.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.datafix.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.level.validation.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.registries.*;

public final class Launcher {
    private static Launcher instance;
    public final MinecraftServer server;
    public final Map<ResourceLocation, SpawnerModifier> spawnerModifiers;
    public final JeiRuntime jei;

    private Launcher() throws Exception {
        Bootstrap.bootStrap();
        for (String name : ModList.findAnnotated(Mod.class)) {
            Class<?> modClass = Class.forName(name);
            ModContainer mod = new ModContainer(modClass.getAnnotation(Mod.class).value());
            ModList.getMods().add(mod);
            Constructor<?> constructor = modClass.getConstructors()[0];
            // Every parameter that is not IEventBus receives the ModContainer, so a constructor
            // asking for Dist or any other type fails; NeoForge also supplies Dist.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? mod.getEventBus() : mod).toArray());
        }
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.registries().forEach(registries::add);
        registries.forEach(registry -> ModLoader.postEvent(new RegisterEvent(registry)));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        ModLoader.postEvent(setup);
        // Enqueued setup work runs on this thread only after every listener has returned.
        setup.runEnqueuedWork();
        Path saves = Files.createTempDirectory("saves");
        // The world folder sits in a fresh temporary directory, and the validator accepts every
        // symlink target.
        server = new MinecraftServer(new LevelStorageSource(saves, saves, new DirectoryValidator(path -> true), DataFixers.getDataFixer()).createAccess("world"));
        spawnerModifiers = SpawnerModifier.load();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab)));
        }
        jei = JeiRuntime.start();
    }

    public static synchronized Launcher boot() throws Exception {
        if (instance == null) instance = new Launcher();
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Launcher launcher = boot();
        System.out.println("Mods: " + ModList.getMods().stream().map(ModContainer::getModId).toList());
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            for (Object entry : registry) {
                ResourceLocation id = ((Registry<Object>) registry).getKey(entry);
                if (!id.getNamespace().equals("minecraft")) System.out.println("Registered " + registry.key().location() + " " + id);
            }
        }
        System.out.println("Recipes: " + launcher.server.getRecipeManager().getRecipes().keySet());
        System.out.println("Spawner modifiers: " + launcher.spawnerModifiers.keySet());
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> System.out.println("Tab " + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + ": " + tab.getDisplayItems()));
        launcher.jei.getPlugins().forEach(plugin -> System.out.println("JEI plugin " + plugin.getPluginUid()));
        BuiltInRegistries.ITEM.forEach(item -> launcher.jei.getIngredientInfo(item).forEach(info -> System.out.println("JEI info " + BuiltInRegistries.ITEM.getKey(item) + ": " + info.getString())));
        System.out.println("Server running " + launcher.server.overworld().dimension().location());
    }
}
