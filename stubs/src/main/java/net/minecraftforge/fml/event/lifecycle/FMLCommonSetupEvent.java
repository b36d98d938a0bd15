// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (plain, not the game).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /** Queued work runs on the main thread once every listener has seen the event. */
    public void enqueueWork(Runnable runnable) {
        // enqueueWork returns nothing in this stub. Forge's version returns a CompletableFuture
        // that completes once the queued work has run.
        work.add(runnable);
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
