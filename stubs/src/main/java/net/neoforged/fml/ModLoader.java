// Stand-in: NeoForge.
package net.neoforged.fml;

import net.neoforged.bus.api.*;

public final class ModLoader {
    public static void postEvent(Event event) { ModList.getMods().forEach(mod -> mod.getEventBus().post(event)); }
}
