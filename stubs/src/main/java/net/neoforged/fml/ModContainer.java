// Stand-in: NeoForge.
package net.neoforged.fml;

import net.neoforged.bus.*;
import net.neoforged.bus.api.*;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = new EventBus();
    public ModContainer(String modId) { this.modId = modId; }
    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }
}
