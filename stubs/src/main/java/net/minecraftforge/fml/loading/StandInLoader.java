// Stand-in for Forge's mod loader (FML), the host's part of the start (plain, not the game).
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Finds the @Mod class and the @Mod.EventBusSubscriber classes on the classpath, constructs the
 * mod, fires the registry, setup and attribute events, loads the configs and starts a server.
 * The game loads a mod once per run, so a second start returns the first.
 */
public final class StandInLoader {
    private static StandInLoader started;
    public final Path gameDir;
    public final Object mod;
    public final IEventBus modBus;
    public final MinecraftServer server;
    private StandInClient client;

    private StandInLoader(Path gameDir) throws ReflectiveOperationException, IOException {
        this.gameDir = gameDir;
        List<Class<?>> classes = modClasses();
        FMLJavaModLoadingContext.get().reset();
        modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers whose sides include DEDICATED_SERVER are registered at start.
            // Client-only ones wait for startClient. Forge instead registers, at construction,
            // every subscriber whose sides include the side it runs on.
            if (sub == null || !Arrays.asList(sub.value()).contains(Dist.DEDICATED_SERVER)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class on the classpath"));
        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        mod = modClass.getDeclaredConstructor().newInstance();
        IForgeRegistry<?> blocks = ForgeRegistries.BLOCKS;
        List<IForgeRegistry<?>> registries = new ArrayList<>(IForgeRegistry.ALL.values());
        registries.sort((a, b) -> Boolean.compare(b == blocks, a == blocks));
        for (IForgeRegistry<?> registry : registries) modBus.post(new RegisterEvent(registry));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // Queued work runs right after the post, on this same thread. In Forge, common setup
        // listeners run in parallel on worker threads, and only the queued work comes back to the
        // main thread.
        setup.runQueuedWork();
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        loadConfigs();
        server = new MinecraftServer();
    }

    /** Starts the mod once, with its game folder (config/ lives there). */
    public static synchronized StandInLoader start(Path gameDir) {
        if (started == null) {
            try {
                started = new StandInLoader(gameDir);
            } catch (ReflectiveOperationException | IOException e) {
                throw new IllegalStateException("the mod failed to load", e);
            }
        }
        return started;
    }

    /** Starts the client side once: registers the client-only subscribers on their bus, then makes the client (its events). */
    public synchronized StandInClient startClient() {
        if (client == null) {
            try {
                for (Class<?> c : modClasses()) {
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub == null || Arrays.asList(sub.value()).contains(Dist.DEDICATED_SERVER) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            } catch (IOException e) {
                throw new IllegalStateException("the client failed to load", e);
            }
            client = new StandInClient(modBus);
        }
        return client;
    }

    public Path configPath(ModConfig config) {
        return gameDir.resolve("config").resolve(config.getFileName());
    }

    /** Loads each registered config from config/<modid>-<type>.toml (made with defaults) and fires Loading. */
    public void loadConfigs() throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        // Every config type is loaded here, once, from config/ at start. Forge loads SERVER
        // configs for each world, from that world's serverconfig folder.
        for (ModConfig config : ModLoadingContext.get().configs) {
            CommentedFileConfig file = CommentedFileConfig.builder(configPath(config).toFile()).sync()
                    .preserveInsertionOrder().writingMode(WritingMode.REPLACE).build();
            // The file is read once, with no watcher. Forge reloads the file when it changes on
            // disk and fires ModConfigEvent.Reloading.
            file.load();
            config.getSpec().setConfig(file);
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    /** Classes in the classpath's folders, outside the host's packages (the mod's own classes). */
    private static List<Class<?>> modClasses() throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = StandInLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            Path root;
            try {
                root = Path.of(url.toURI());
            } catch (URISyntaxException e) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    if (name.startsWith("net.minecraft") || name.startsWith("com.mojang")) continue;
                    try {
                        classes.add(Class.forName(name, false, loader));
                    } catch (ClassNotFoundException | LinkageError ignored) {
                        // not loadable here
                    }
                }
            }
        }
        return classes;
    }
}
