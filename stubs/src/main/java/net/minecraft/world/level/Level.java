// Stand-in for the game's net.minecraft.world.level.Level (plain, not the game).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

/**
 * A level: blocks (air unless set), block entities, entities, game time and a seeded random.
 * What happens in it that a client would see (particles, sounds, entity events, game events,
 * explosions) is recorded in public lists; entity and damage events also reach the entity with
 * the same id in the client-side twin level, when a run has linked one.
 */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public long gameTime;
    public Difficulty difficulty = Difficulty.NORMAL;
    @Nullable public Level twin;
    private final Scoreboard scoreboard = new Scoreboard();
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        f_46443_ = clientSide;
        // Seeded here, so runs repeat; the game's level random is not seeded.
        f_46441_ = RandomSource.m_216335_(seed);
    }

    /** A client-side level (isClientSide true). */
    public static Level client(ResourceKey<Level> dimension, long seed) { return new Level(dimension, true, seed); }

    /** One game tick: time moves on, every entity still in the level ticks, removed ones leave; synced data changed on the server reaches the twin's entities. */
    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
        if (twin != null && !f_46443_) for (Entity e : entities) { Entity t = twinOf(e); if (t != null) t.m_20088_().assignValues(e.m_20088_().packDirty()); }
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    /** Day for the first half of each 24000-tick day. */
    public boolean m_46461_() { return gameTime % 24000L < 12000L; }
    /** Difficulty here now; the moon's brightness follows the 8-day moon cycle. */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime, 0L, Math.abs(4 - gameTime / 24000L % 8L) / 4.0F); }
    public Scoreboard m_6188_() { return scoreboard; }
    public DamageSources m_269111_() { return damageSources; }
    /**
     * Always null, even for a server-side level; the game gives the server there.
     */
    @Nullable public MinecraftServer m_7654_() { return null; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** Stores the state (a new block gets its block entity), then lets the six neighbours answer the change (and, flag 1, hear of it). */
    private boolean setBlock(BlockPos pos, BlockState state, int flags, int depth) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            BlockEntity be = state.m_60734_() instanceof EntityBlock eb ? eb.m_142194_(pos, state) : null;
            if (be != null) { be.m_142339_(this); blockEntities.put(pos, be); }
        }
        m_6559_(pos, old, state);
        if ((flags & 16) == 0 && depth > 0)
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState n = m_8055_(np), updated = n.m_60728_(d.m_122424_(), state, this, np, pos);
                if (updated != n) setBlock(np, updated, flags & -34, depth - 1);
            }
        if ((flags & 1) != 0) for (Direction d : Direction.values()) { BlockPos np = pos.m_121945_(d); m_8055_(np).m_60690_(this, np, state.m_60734_(), pos, false); }
        return true;
    }

    /** A block changed (the server keeps its points of interest in step). */
    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {}

    /** Any block counts for the WORLD_SURFACE types, else blocks with collision. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = m_141937_();
        boolean any = type == Heightmap.Types.WORLD_SURFACE || type == Heightmap.Types.WORLD_SURFACE_WG;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() >= top && (any || !e.getValue().m_60812_(this, p).m_83281_())) top = p.m_123342_() + 1;
        }
        return top;
    }

    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }
    @Nullable public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> test) { return m_6443_(Entity.class, box, e -> e != except && test.test(e)); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && test.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList(); }

    @Nullable private Entity twinOf(Entity e) { return twin == null ? null : twin.m_6815_(e.m_19879_()); }
    /** Records the status byte and hands it to the twin's entity (handleEntityEvent). */
    public void m_7605_(Entity entity, byte id) {
        events.add(new Event(entity, id, entity.m_20182_()));
        Entity t = twinOf(entity);
        if (t != null) t.m_7822_(id);
    }
    /** Records the hurt and hands it to the twin's entity (handleDamageEvent). */
    public void m_269196_(Entity entity, DamageSource source) {
        events.add(new Event(entity, source, entity.m_20182_()));
        Entity t = twinOf(entity);
        if (t != null) t.m_269138_(source);
    }
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { events.add(new Event(context.sourceEntity(), event, Vec3.m_82512_(pos))); }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(except, x, y, z, sound, source, volume, pitch));
    }
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    /** addParticle: recorded; a client level also makes it with the client's particle engine. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z, 1, dx, dy, dz, 0));
        if (f_46443_) net.minecraft.client.Minecraft.m_91087_().f_91061_.createParticle(particle, this, x, y, z, dx, dy, dz);
    }

    /** An explosion (recorded); on the server it hurts entities and, unless NONE, breaks blocks. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        if (!f_46443_) explosion.m_46061_();
        events.add(new Event(source, explosion, new Vec3(x, y, z)));
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    /** A particle shown (count 0: one particle moving by dx, dy, dz; else count spread by dx, dy, dz). */
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    /** A sound played for every player but except. */
    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    /** Something that happened: what is a status byte, a DamageSource, a GameEvent or an Explosion. */
    public record Event(@Nullable Entity entity, Object what, @Nullable Vec3 pos) {}
}
