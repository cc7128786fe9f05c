// Stand-in: NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> parentEntries;
    private final List<ItemStack> searchEntries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, List<ItemStack> parentEntries, List<ItemStack> searchEntries) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public CreativeModeTab getTab() { return tab; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public List<ItemStack> getParentEntries() { return List.copyOf(parentEntries); }

    public void accept(ItemStack stack) {
        parentEntries.add(stack);
        searchEntries.add(stack);
    }

    public void insertAfter(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) insertAfter(parentEntries, existing, newEntry);
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) insertAfter(searchEntries, existing, newEntry);
    }

    private static void insertAfter(List<ItemStack> entries, ItemStack existing, ItemStack newEntry) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i), existing)) {
                entries.add(i + 1, newEntry);
                return;
            }
        }
        throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab's list");
    }
}
