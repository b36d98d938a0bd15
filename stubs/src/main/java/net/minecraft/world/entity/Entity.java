// Stand-in for the game's net.minecraft.world.entity.Entity (plain, not the game).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.util.ITeleporter;

/** Anything in a level: position, motion, rotation, a box from its type's size, synced data, fire, removal and saving. */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    /** Drawn from the level's seeded random, so a run repeats. */
    public final RandomSource f_19796_;
    public int f_19797_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public double xo, yo, zo;
    /** yRotO, xRotO: last tick's rotation. */
    public float f_19859_, f_19860_;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight, maxUpStep;
    private Pose pose = Pose.STANDING;
    private boolean onGround, silent, invisible, shiftKeyDown;
    public boolean f_19862_, f_19863_, f_19864_, f_19812_;
    private int remainingFireTicks, portalCooldown;
    @Nullable private Component customName;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // The game gives each entity a fresh unseeded random instead of one seeded from the
        // level's random.
        this.f_19796_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        this.dimensions = type.m_20680_();
        this.bb = dimensions.m_20393_(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = m_6380_(pose, dimensions);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public String m_6302_() { return m_20149_(); }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    /**
     * Does nothing here; in the game a change to the synced pose arriving here refreshes the
     * entity's size.
     */
    public void m_7350_(EntityDataAccessor<?> key) {}

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20165_(double s) { return m_20185_() + dimensions.f_20377_ * s; }
    public double m_20227_(double s) { return m_20186_() + dimensions.f_20378_ * s; }
    public double m_20246_(double s) { return m_20189_() + dimensions.f_20377_ * s; }
    public double m_20208_(double s) { return m_20165_((2 * f_19796_.m_188500_() - 1) * s); }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20262_(double s) { return m_20246_((2 * f_19796_.m_188500_() - 1) * s); }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return m_20186_() + eyeHeight; }
    public Vec3 m_20318_(float t) { return new Vec3(Mth.m_14139_(t, xo, m_20185_()), Mth.m_14139_(t, yo, m_20186_()), Mth.m_14139_(t, zo, m_20189_())); }
    public Vec3 m_20299_(float t) { return m_20318_(t).m_82520_(0, eyeHeight, 0); }
    public AABB m_20191_() { return bb; }

    /** Sets the position (the box follows it). */
    public void m_20343_(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.m_20393_(x, y, z); }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        xo = x; yo = y; zo = z;
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = yRot; f_19860_ = xRot;
    }
    public void m_20359_(Entity e) { m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_()); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); f_19812_ = true; }
    /** Adds the input, turned to this entity's yaw, to its motion (inputs longer than 1 are shortened to 1). */
    public void m_19920_(float amount, Vec3 in) {
        double l = in.m_82556_();
        if (l < 1.0E-7) return;
        Vec3 v = (l > 1 ? in.m_82541_() : in).m_82490_(amount);
        float s = Mth.m_14031_(yRot * ((float) Math.PI / 180F)), c = Mth.m_14089_(yRot * ((float) Math.PI / 180F));
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float r) { yRot = r; }
    public void m_146926_(float r) { xRot = r; }
    public float m_6080_() { return yRot; }
    public void m_5616_(float r) {}
    protected float m_5675_(float t) { return yRot; }
    public Vec3 m_20252_(float t) {
        float p = xRot * ((float) Math.PI / 180F), y = -m_5675_(t) * ((float) Math.PI / 180F);
        float cp = Mth.m_14089_(p);
        return new Vec3(Mth.m_14031_(y) * cp, -Mth.m_14031_(p), Mth.m_14089_(y) * cp);
    }
    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return m_20275_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    public double m_20275_(double x, double y, double z) { return position.m_82531_(x, y, z); }

    public float m_274421_() { return maxUpStep; }
    public void m_274367_(float h) { maxUpStep = h; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean g) { onGround = g; }
    /**
     * Tests only for the water block at the position; the game's check covers water fluid across
     * the whole box, waterlogged blocks included.
     */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }
    /**
     * Likewise only the single block at the position is tested for lava, where the game measures
     * lava fluid over the whole box.
     */
    public boolean m_20077_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49991_); }
    public boolean m_6063_() { return true; }

    /** Moves by v, stopped by block collision boxes one axis at a time (y, x, z); steps up to maxUpStep; then touches the blocks inside. */
    public void m_6478_(MoverType mover, Vec3 v) {
        List<AABB> boxes = collisions(bb.m_82369_(v).m_82363_(0, maxUpStep, 0));
        AABB b = bb;
        double dy = clip(boxes, b, 1, v.f_82480_); b = b.m_82386_(0, dy, 0);
        double dx = clip(boxes, b, 0, v.f_82479_); b = b.m_82386_(dx, 0, 0);
        double dz = clip(boxes, b, 2, v.f_82481_); b = b.m_82386_(0, 0, dz);
        boolean grounded = onGround || dy != v.f_82480_ && v.f_82480_ < 0;
        if (maxUpStep > 0 && grounded && (dx != v.f_82479_ || dz != v.f_82481_)) {
            AABB s = bb;
            double up = clip(boxes, s, 1, maxUpStep); s = s.m_82386_(0, up, 0);
            double sx = clip(boxes, s, 0, v.f_82479_); s = s.m_82386_(sx, 0, 0);
            double sz = clip(boxes, s, 2, v.f_82481_); s = s.m_82386_(0, 0, sz);
            s = s.m_82386_(0, clip(boxes, s, 1, -up), 0);
            if (sx * sx + sz * sz > dx * dx + dz * dz) { b = s; dx = sx; dz = sz; dy = s.f_82289_ - bb.f_82289_; }
        }
        f_19862_ = dx != v.f_82479_ || dz != v.f_82481_;
        f_19863_ = dy != v.f_82480_;
        onGround = f_19863_ && v.f_82480_ < 0 || grounded && dy > 0 && dy <= maxUpStep;
        position = new Vec3((b.f_82288_ + b.f_82291_) / 2, b.f_82289_, (b.f_82290_ + b.f_82293_) / 2);
        bb = b;
        deltaMovement = new Vec3(dx != v.f_82479_ ? 0 : deltaMovement.f_82479_, f_19863_ ? 0 : deltaMovement.f_82480_, dz != v.f_82481_ ? 0 : deltaMovement.f_82481_);
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(b.f_82288_ + 1e-7, b.f_82289_ + 1e-7, b.f_82290_ + 1e-7), BlockPos.m_274561_(b.f_82291_ - 1e-7, b.f_82292_ - 1e-7, b.f_82293_ - 1e-7)))
            level.m_8055_(p).m_60682_(level, p.m_7949_(), this);
    }

    private List<AABB> collisions(AABB area) {
        List<AABB> out = new ArrayList<>();
        for (VoxelShape s : level.m_186434_(this, area)) out.addAll(s.m_83299_());
        return out;
    }

    /** How far b can go along the axis (0 x, 1 y, 2 z) toward d before touching one of the boxes ahead. */
    private static double clip(List<AABB> boxes, AABB b, int axis, double d) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        for (AABB o : boxes) {
            double[] olo = {o.f_82288_, o.f_82289_, o.f_82290_}, ohi = {o.f_82291_, o.f_82292_, o.f_82293_};
            boolean overlap = true;
            for (int i = 0; i < 3; i++) if (i != axis && (ohi[i] <= lo[i] + 1e-7 || olo[i] >= hi[i] - 1e-7)) overlap = false;
            if (!overlap) continue;
            if (d > 0 && olo[axis] >= hi[axis] - 1e-7) d = Math.max(0, Math.min(d, olo[axis] - hi[axis]));
            else if (d < 0 && ohi[axis] <= lo[axis] + 1e-7) d = Math.min(0, Math.max(d, ohi[axis] - lo[axis]));
        }
        return d;
    }

    public void m_8119_() { m_6075_(); }

    /** Keeps last tick's position, counts the tick, freezes in powder snow (thaws out of it), follows the vehicle, burns. */
    public void m_6075_() {
        xo = m_20185_(); yo = m_20186_(); zo = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
        f_19797_++;
        if (portalCooldown > 0) portalCooldown--;
        ticksFrozen = level.m_8055_(m_20183_()).m_60713_(Blocks.f_152499_) ? Math.min(140, ticksFrozen + 1) : Math.max(0, ticksFrozen - 2);
        // Lava only sets fire here, even on a fire-immune type; the game skips fire-immune
        // entities and also deals 4 lava damage.
        if (m_20077_()) m_20254_(15);
        if (vehicle != null) {
            if (vehicle.m_213877_()) m_8127_();
            else m_6034_(vehicle.m_20185_(), vehicle.m_20186_() + vehicle.dimensions.f_20378_, vehicle.m_20189_());
        }
        // Water never puts the fire out here, while in the game touching water, rain or bubbles
        // clears it.
        if (remainingFireTicks > 0) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else {
                if (remainingFireTicks % 20 == 0 && !level.f_46443_) m_6469_(m_269291_().m_269387_(), 1.0F);
                remainingFireTicks--;
            }
        }
    }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); }
    public boolean m_5825_() { return type.m_20672_(); }

    @Nullable public Entity m_20202_() { return vehicle; }
    public void m_8127_() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20092_() { return portalCooldown > 0; }
    public void m_20091_() { portalCooldown = 300; }

    public boolean m_6469_(DamageSource src, float amount) {
        if (!m_6673_(src)) m_5834_();
        return false;
    }
    /**
     * The stub has no invulnerable flag; the game also treats an entity marked invulnerable as
     * immune to any source outside the bypass-invulnerability tag, except from a creative player.
     */
    public boolean m_6673_(DamageSource src) { return m_213877_() || src.m_269533_(DamageTypeTags.f_268745_) && m_5825_(); }
    protected void m_5834_() { f_19864_ = true; }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    /**
     * Only records the reason; the game's version also dismounts the entity and its passengers and
     * informs the level.
     */
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }
    public boolean m_6084_() { return !m_213877_(); }
    /** checkDespawn: the server asks each entity every tick whether it should go (mobs may). */
    public void m_6043_() {}
    public boolean m_6087_() { return false; }
    public boolean m_6072_() { return true; }

    @Nullable public Team m_5647_() { return level.m_6188_().m_83500_(m_6302_()); }
    public boolean m_7307_(Entity e) { Team t = m_5647_(); return t != null && t.m_83536_(e.m_5647_()); }

    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }
    /**
     * The game's display name is also styled by the team and carries a hover event; here it is the
     * bare name.
     */
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(@Nullable Component name) { customName = name; }
    public boolean m_8077_() { return customName != null; }
    public boolean m_20067_() { return silent; }
    public void m_20225_(boolean s) { silent = s; }
    public boolean m_20145_() { return invisible; }
    private boolean glowingTag;
    private int ticksFrozen;
    /** isCurrentlyGlowing, setGlowingTag. */
    public boolean m_142038_() { return glowingTag; }
    /** isFullyFrozen (140 ticks in powder snow). */
    public boolean m_146890_() { return ticksFrozen >= 140; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean s) { shiftKeyDown = s; }
    public boolean m_5833_() { return false; }

    public Pose m_20089_() { return pose; }
    /**
     * Only stores the pose; in the game the pose is synced data whose change refreshes the size,
     * so here m_6210_ must be called for the box and eye height to follow.
     */
    public void m_20124_(Pose p) { pose = p; }
    public EntityDimensions m_6972_(Pose p) { return type.m_20680_(); }
    protected float m_6380_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85F; }
    /** Takes the size for the current pose; the box keeps its bottom centre. */
    public void m_6210_() {
        dimensions = m_6972_(pose);
        eyeHeight = m_6380_(pose, dimensions);
        bb = dimensions.m_20393_(m_20185_(), m_20186_(), m_20189_());
    }
    /** fixupDimensions: takes the size for the current pose again. */
    public void m_252801_() { m_6210_(); }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }
    public void m_146850_(GameEvent event) { level.m_220407_(event, m_20183_(), GameEvent.Context.m_223717_(this)); }

    @Nullable public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); }
    /** Drops the stack here as an item entity (server side only). */
    @Nullable public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity e = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(e);
        return e;
    }
    /** Post-hit enchantment effects; the stand-in's enchantments (fire aspect, knockback) act in the attack itself. */
    public void m_19970_(LivingEntity attacker, Entity target) {}

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult m_7111_(Player player, Vec3 at, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_7822_(byte id) {}
    public void m_269138_(DamageSource src) {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}

    /** Position, motion, rotation, fire, id and name, then the subclass's data. */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", m_20185_()); tag.m_128347_("PosY", m_20186_()); tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128405_("PortalCooldown", portalCooldown);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Silent", silent);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        remainingFireTicks = tag.m_128451_("Fire");
        portalCooldown = tag.m_128451_("PortalCooldown");
        onGround = tag.m_128471_("OnGround");
        silent = tag.m_128471_("Silent");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) m_6593_(Component.m_237113_(tag.m_128461_("CustomName")));
        m_7378_(tag);
    }

    /** Forge: to another level through the teleporter; a copy arrives there (a player goes itself) and this one is gone. */
    @Nullable public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        if (level.f_46443_ || m_213877_()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, dest, d -> new PortalInfo(position, deltaMovement, yRot, xRot));
        if (info == null) return null;
        Entity moved = teleporter.placeEntity(this, (ServerLevel) level, dest, yRot, portal -> {
            Entity e = this instanceof Player ? this : type.m_20615_(dest);
            if (e == null) return null;
            if (e == this) { level.entities.remove(this); level = dest; } else e.m_20258_(m_20240_(new CompoundTag()));
            e.m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
            e.m_20256_(info.f_77677_);
            dest.m_7967_(e);
            return e;
        });
        if (moved != this) removalReason = RemovalReason.CHANGED_DIMENSION;
        return moved;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + m_7755_().getString() + ", id " + id + ", " + position + "]"; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
