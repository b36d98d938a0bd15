// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (plain, not the game).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private IEventBus modEventBus = IEventBus.create();

    public static FMLJavaModLoadingContext get() {
        // This stub has one instance for every mod. In Forge, get() gives the context of the mod
        // being loaded.
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** The loader gives each start a fresh mod bus. */
    public void reset() {
        modEventBus = IEventBus.create();
    }
}
