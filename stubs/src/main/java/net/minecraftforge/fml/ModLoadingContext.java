// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext (plain, not the game).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The configs registered by the mod being loaded, for the loader to load. */
    public final List<ModConfig> configs = new ArrayList<>();
    /**
     * Fixed here; Forge takes the active mod's id.
     */
    public String activeModId = "toges";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }
}
