// Stand-in for the game's start: the example run of the mod in the stand-in (plain, not the game).
package net.minecraftforge.fml.loading;

import com.norrotia.toges.config.OtherMainConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Loads the mod, spawns one of each of its entities beside a player on a stone floor, ticks 200 times and prints; then starts the client and draws a client-level twin of each as spawned. */
public class StandInExample {
    public static void main(String[] args) {
        StandInLoader game = StandInLoader.start(Path.of("run"));
        for (IForgeRegistry<?> registry : IForgeRegistry.ALL.values()) {
            List<String> names = new ArrayList<>();
            for (ResourceLocation name : registry.getKeys()) if (name.m_135827_().equals("toges")) names.add(name.m_135815_());
            if (!names.isEmpty()) System.out.println(registry.getRegistryKey().m_135782_() + ": " + names);
        }
        System.out.println("config: " + game.configPath(ModLoadingContext.get().configs.get(0)).toAbsolutePath()
                + ", baked TOGEMaxHealth = " + OtherMainConfig.TOGEMaxHealth);
        ServerLevel level = game.server.m_129783_();
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        ServerPlayer player = new ServerPlayer(level, "Player");
        player.m_6034_(0, 1, 0);
        level.m_7967_(player);
        List<Entity> spawned = new ArrayList<>();
        int x = -8;
        for (ResourceLocation name : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (!name.m_135827_().equals("toges")) continue;
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(name);
            BlockPos pos = new BlockPos(x += 2, 1, 4);
            Entity entity = type.m_262496_(level, pos, MobSpawnType.SPAWN_EGG);
            if (entity == null) {
                entity = type.m_20615_(level);
                entity.m_6034_(pos.m_123341_() + 0.5, 3, pos.m_123343_() + 0.5);
                level.m_7967_(entity);
            }
            spawned.add(entity);
        }
        Level clientLevel = Level.client(Level.f_46428_, 0L);
        // In the game the client learns of server entities from network packets; here each twin is
        // built directly, from the entity's saved data plus a copy of each equipment slot.
        for (Entity e : spawned) {
            Entity twin = e.m_6095_().m_20615_(clientLevel);
            twin.m_20258_(e.m_20240_(new CompoundTag()));
            if (e instanceof LivingEntity l) for (EquipmentSlot slot : EquipmentSlot.values()) ((LivingEntity) twin).m_8061_(slot, l.m_6844_(slot).m_41777_());
            clientLevel.m_7967_(twin);
        }
        // The 200 ticks run back to back on this thread with no clock, so no time passes between
        // them. The game's server ticks on its own thread, 20 times a second, so 200 ticks stand
        // for ten seconds of play.
        for (int i = 0; i < 200; i++) game.server.tick();
        for (Entity e : spawned) System.out.println(describe(e));
        System.out.println(describe(player));
        drawEach(game.startClient(), clientLevel);
    }

    /** Client twins of the entities as spawned (loaded from their saves, equipment copied), ticked once, drawn with their registered renderers. */
    private static void drawEach(StandInClient client, Level level) {
        level.tick();
        for (Entity e : level.entities) {
            MultiBufferSource.BufferSource drawn = client.draw(e, 1.0F);
            List<String> byType = new ArrayList<>();
            drawn.buffers.forEach((type, b) -> byType.add(type + " " + b.vertices.size()));
            System.out.println("drew " + e.m_6095_() + " texture " + client.renderer(e).m_5478_(e) + ": " + drawn.vertexCount() + " vertices " + byType);
        }
    }

    private static String describe(Entity e) {
        String health = e instanceof LivingEntity l ? String.format(" health %.1f/%.1f", l.m_21223_(), l.m_21233_()) : "";
        String target = e instanceof Mob m && m.m_5448_() != null ? " target " + m.m_5448_().m_6095_() : "";
        return String.format("%s%s at (%.1f, %.1f, %.1f)%s%s", e.m_6095_(), health, e.m_20185_(), e.m_20186_(), e.m_20189_(),
                e.m_213877_() ? " removed" : "", target);
    }
}
