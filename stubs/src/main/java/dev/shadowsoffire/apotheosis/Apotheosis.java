// Stand-in: Apotheosis.
package dev.shadowsoffire.apotheosis;

import dev.shadowsoffire.placebo.tabs.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;

@Mod(Apotheosis.MODID)
public class Apotheosis {
    public static final String MODID = "apotheosis";

    public Apotheosis(IEventBus bus) {
        Apoth.Items.REGISTER.register(bus);
        Apoth.Tabs.REGISTER.register(bus);
        bus.addListener(FMLCommonSetupEvent.class, this::setup);
    }

    public void setup(FMLCommonSetupEvent e) {
        e.enqueueWork(() -> TabFillingRegistry.register(Apoth.Tabs.ADVENTURE.getKey(), Apoth.Items.ECHOING_SPAWNER_RUNE, Apoth.Items.GEM_DUST));
    }
}
