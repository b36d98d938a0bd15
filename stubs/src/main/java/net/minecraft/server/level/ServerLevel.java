// Stand-in for the game's net.minecraft.server.level.ServerLevel (plain, not the game).
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** The server's side of a level (isClientSide false); seeded from its dimension's name unless given a seed. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this(server, dimension, dimension.m_135782_().hashCode()); }
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { super(dimension, false, seed); this.server = server; }

    @Override public MinecraftServer m_7654_() { return server; }
    public PoiManager m_8904_() { return poiManager; }
    /** A point of interest goes when its block no longer has a state of its type. */
    @Override public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {
        poiManager.m_27177_(pos).filter(t -> !t.m_203334_().matchingStates().contains(newState)).ifPresent(t -> poiManager.m_27079_(pos));
    }
    @Nullable public Entity m_8791_(UUID id) {
        for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
        return null;
    }
    /** Records count particles around (x, y, z) (spread dx, dy, dz); returns how many players could see them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(particle, x, y, z, count, dx, dy, dz, speed));
        return m_6907_().size();
    }
}
