// Stand-in for the game's net.minecraft.server.MinecraftServer (plain, not the game).
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Holds the overworld and one level for each data/<ns>/dimension/<name>.json on the classpath,
 * whose generator's biome source is decoded through the codec registered under its type.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    public final Map<ResourceKey<Level>, BiomeSource> biomeSources = new LinkedHashMap<>();

    /**
     * The levels come from dimension files found in classpath data folders, whereas the game
     * builds its levels from the dimension registry of the loaded world.
     */
    public MinecraftServer() throws IOException {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
            if (!url.getProtocol().equals("file")) continue;
            Path data;
            try {
                data = Path.of(url.toURI());
            } catch (URISyntaxException e) {
                continue;
            }
            try (Stream<Path> files = Files.walk(data, 3)) {
                for (Path file : files.filter(f -> f.getParent().getFileName().toString().equals("dimension") && f.toString().endsWith(".json")).toList()) {
                    String name = file.getFileName().toString().replace(".json", "");
                    ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(data.relativize(file).getName(0).toString(), name));
                    levels.put(key, new ServerLevel(this, key));
                    biomeSources.put(key, biomeSource(JsonOps.INSTANCE.read(Files.readString(file)), file));
                }
            }
        }
    }

    private static BiomeSource biomeSource(Object dimension, Path file) {
        Config source = ((Config) dimension).get(List.of("generator", "biome_source"));
        ResourceLocation type = new ResourceLocation(source.<String>get(List.of("type")));
        Codec<? extends BiomeSource> codec = IForgeRegistry.of(Registries.f_256826_).getValue(type);
        if (codec == null) throw new IllegalStateException("Unknown biome source type " + type + " in " + file);
        return codec.parse(JsonOps.INSTANCE, source).getOrThrow(false, e -> {
            throw new IllegalStateException(file + ": " + e);
        });
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    /** One server tick: every level ticks. */
    public void tick() {
        // A tick here only ticks the levels, whereas the game's server tick also handles players,
        // connections and saving.
        levels.values().forEach(Level::tick);
    }
}
