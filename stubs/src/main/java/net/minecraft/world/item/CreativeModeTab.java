// Stand-in: Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.event.*;

public class CreativeModeTab {
    private List<ItemStack> displayItems = List.of();
    private List<ItemStack> searchTabDisplayItems = List.of();

    public void buildContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> parent = new ArrayList<>();
        List<ItemStack> search = new ArrayList<>();
        // Only items added through the event appear, whereas Minecraft first runs the tab's own
        // display generator.
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(this, key, parent, search));
        displayItems = List.copyOf(parent);
        searchTabDisplayItems = List.copyOf(search);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }
    public List<ItemStack> getSearchTabDisplayItems() { return searchTabDisplayItems; }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
