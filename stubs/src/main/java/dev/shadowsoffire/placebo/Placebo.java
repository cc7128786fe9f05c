// Stand-in: Placebo.
package dev.shadowsoffire.placebo;

import dev.shadowsoffire.placebo.tabs.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.*;

@Mod("placebo")
public class Placebo {
    public Placebo(IEventBus bus) { bus.addListener(BuildCreativeModeTabContentsEvent.class, TabFillingRegistry::fillTabs); }
}
