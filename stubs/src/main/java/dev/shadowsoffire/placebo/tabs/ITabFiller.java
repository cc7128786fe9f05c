// Stand-in: Placebo.
package dev.shadowsoffire.placebo.tabs;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.*;

@FunctionalInterface
public interface ITabFiller {
    void fillItems(CreativeModeTab tab, BuildCreativeModeTabContentsEvent event);
}
