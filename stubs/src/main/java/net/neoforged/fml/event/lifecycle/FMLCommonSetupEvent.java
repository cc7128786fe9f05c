// Stand-in: NeoForge.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> queue = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, queue::add); }

    public void runEnqueuedWork() {
        queue.forEach(Runnable::run);
        queue.clear();
    }
}
