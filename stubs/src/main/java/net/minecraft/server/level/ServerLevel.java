// Stand-in for the game's net.minecraft.server.level.ServerLevel (plain, not the game).
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** The server's side of a level (isClientSide false); seeded from its dimension's name unless given a seed. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    /**
     * Each dimension gets its own seed from its name, unlike the game, where all levels share the
     * world seed.
     */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this(server, dimension, dimension.m_135782_().hashCode()); }
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { super(dimension, false, seed); this.server = server; }

    @Override public MinecraftServer m_7654_() { return server; }

    /** Each entity may despawn (checkDespawn), a tick, then entity tracking: a player within an entity's tracking range (in chunks, horizontally) starts seeing it, and stops when out of range or either is gone. */
    @Override public void tick() {
        for (Entity e : List.copyOf(entities)) e.m_6043_();
        super.tick();
        for (Entity e : entities) seenBy.putIfAbsent(e, new HashSet<>());
        for (Map.Entry<Entity, Set<ServerPlayer>> seen : List.copyOf(seenBy.entrySet())) {
            Entity e = seen.getKey();
            boolean here = entities.contains(e);
            double range = e.m_6095_().m_20681_() * 16.0;
            // A square range here; the game uses a circle, also capped by the view distance.
            for (Entity p : entities)
                if (p instanceof ServerPlayer sp && p != e && here && Math.abs(p.m_20185_() - e.m_20185_()) <= range && Math.abs(p.m_20189_() - e.m_20189_()) <= range) { if (seen.getValue().add(sp)) e.m_6457_(sp); }
                else if (p instanceof ServerPlayer sp && seen.getValue().remove(sp)) e.m_6452_(sp);
            for (ServerPlayer p : List.copyOf(seen.getValue())) if (!entities.contains(p)) { seen.getValue().remove(p); e.m_6452_(p); }
            if (!here) seenBy.remove(e);
        }
    }

    public PoiManager m_8904_() { return poiManager; }
    /** A point of interest goes when its block no longer has a state of its type. */
    @Override public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {
        poiManager.m_27177_(pos).filter(t -> !t.m_203334_().matchingStates().contains(newState)).ifPresent(t -> poiManager.m_27079_(pos));
    }
    @Nullable public Entity m_8791_(UUID id) {
        for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
        return null;
    }
    /** Records count particles around (x, y, z) (spread dx, dy, dz) and shows them in the twin (count 0: one moving by dx, dy, dz times speed); returns how many players could see them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(particle, x, y, z, count, dx, dy, dz, speed));
        if (twin != null && count == 0) twin.m_7106_(particle, x, y, z, dx * speed, dy * speed, dz * speed);
        for (int i = 0; twin != null && i < count; i++) {
            RandomSource r = twin.f_46441_;
            twin.m_7106_(particle, x + r.m_188583_() * dx, y + r.m_188583_() * dy, z + r.m_188583_() * dz, r.m_188583_() * speed, r.m_188583_() * speed, r.m_188583_() * speed);
        }
        return m_6907_().size();
    }
}
