// Stand-in: Placebo.
package dev.shadowsoffire.placebo.tabs;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.event.*;

public final class TabFillingRegistry {
    private static final Map<ResourceKey<CreativeModeTab>, List<ITabFiller>> FILLERS = new HashMap<>();
    public static void register(ResourceKey<CreativeModeTab> tab, ITabFiller filler) { FILLERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(filler); }

    @SafeVarargs
    public static void register(ResourceKey<CreativeModeTab> tab, Supplier<? extends ItemLike>... items) {
        for (Supplier<? extends ItemLike> item : items) register(tab, (creativeTab, event) -> event.accept(new ItemStack(item.get())));
    }

    public static void fillTabs(BuildCreativeModeTabContentsEvent event) {
        FILLERS.getOrDefault(event.getTabKey(), List.of()).forEach(filler -> filler.fillItems(event.getTab(), event));
    }
}
