// Stand-in for the game's net.minecraft.world.entity.LivingEntity (plain, not the game).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import org.apache.commons.lang3.tuple.Pair;

/** An entity with health, attributes, effects, equipment and item use; each tick runs its AI step and travels. */
public abstract class LivingEntity extends Entity {
    private static final Attribute[] ARMOR_STATS = {Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_};
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final CombatTracker combatTracker = new CombatTracker(this);
    private final ItemStack[] worn = new ItemStack[4];
    private float health = 1.0F, absorption, speed;
    public int f_20916_, f_20917_, f_20919_;
    protected int f_20891_, f_20889_;
    protected float f_20898_;
    @Nullable protected Player f_20888_;
    public float f_20883_, f_20885_;
    /** yBodyRotO, yHeadRotO: last tick's body and head yaw. */
    public float f_20884_, f_20886_;
    public float xxa, yya, zza;
    protected boolean f_20899_, f_20890_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public boolean f_20911_;
    public int f_20913_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    @Nullable private LivingEntity lastHurtByMob;
    @Nullable private LivingEntity lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    @Nullable private DamageSource lastDamageSource;
    private long lastDamageStamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = DefaultAttributes.m_22297_(type);
        attributes = new AttributeMap(s != null ? s : m_21183_().m_22265_());
        m_21153_(m_21233_());
        m_274367_(0.6F);
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() {}
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    public int m_21230_() { return Mth.m_14107_(m_21133_(Attributes.f_22284_)); }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float h) { health = Mth.m_14036_(h, 0.0F, m_21233_()); }
    public void m_5634_(float amount) {
        amount = ForgeEventFactory.onLivingHeal(this, amount);
        if (amount > 0 && health > 0) m_21153_(health + amount);
    }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0F; }
    @Override public boolean m_6087_() { return !m_213877_(); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float a) { absorption = Math.max(0, a); }
    public CombatTracker m_21231_() { return combatTracker; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_6162_() { return false; }
    /** getMainArm. */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    public float m_6113_() { return speed; }
    public void m_7910_(float s) { speed = s; }
    public void m_6862_(boolean j) { f_20899_ = j; }
    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float r) { f_20885_ = r; }
    @Override protected float m_5675_(float t) { return f_20885_; }
    @Override protected float m_6380_(Pose p, EntityDimensions d) { return m_6431_(p, d); }
    protected float m_6431_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85F; }
    @Override public EntityDimensions m_6972_(Pose p) { return super.m_6972_(p).m_20388_(m_6162_() ? 0.5F : 1.0F); }
    public boolean m_5803_() { return m_20089_() == Pose.SLEEPING; }
    public void m_5796_() { m_20124_(Pose.STANDING); }

    // equipment
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public boolean m_21033_(EquipmentSlot slot) { return !m_6844_(slot).m_41619_(); }

    /** Worn armor items add their defense, toughness and knockback resistance as modifiers. */
    private void wearArmor() {
        // Only armor worn in its own slot adds modifiers here. In the game, every changed slot,
        // held ones too, swaps in its item's attribute modifiers.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!slot.m_254934_() || m_6844_(slot) == worn[slot.m_20749_()]) continue;
            ItemStack s = worn[slot.m_20749_()] = m_6844_(slot);
            UUID id = new UUID(0x41524D4F52L, slot.ordinal());
            ArmorItem a = s.m_41720_() instanceof ArmorItem ai && ai.m_40402_() == slot ? ai : null;
            double[] v = a == null ? new double[3] : new double[]{a.m_40404_(), a.m_40405_(), a.knockbackResistance()};
            for (int i = 0; i < 3; i++) {
                AttributeInstance inst = m_21051_(ARMOR_STATS[i]);
                if (inst == null) continue;
                inst.m_22120_(id);
                if (v[i] != 0) inst.m_22118_(new AttributeModifier(id, "Armor modifier", v[i], AttributeModifier.Operation.ADDITION));
            }
        }
    }

    // effects
    public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }
    public boolean m_147207_(MobEffectInstance e, @Nullable Entity source) {
        if (!m_7301_(e)) return false;
        MobEffectInstance old = activeEffects.get(e.m_19544_());
        // A new effect is only stored. The game also runs its added-effect hook, which applies the
        // effect's attribute modifiers, and posts Forge events.
        if (old == null) { activeEffects.put(e.m_19544_(), e); return true; }
        if (!old.m_19558_(e)) return false;
        m_141973_(old, true, source);
        return true;
    }
    /**
     * One effect is refused for one mob type, where the game refuses two and also lets a Forge
     * event decide.
     */
    public boolean m_7301_(MobEffectInstance e) { return !(m_6336_() == MobType.f_21641_ && e.m_19544_() == MobEffects.f_19605_); }
    protected void m_141973_(MobEffectInstance e, boolean reapply, @Nullable Entity source) {}
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
    @Nullable public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }
    public boolean m_21219_() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }

    // damage
    public boolean m_6469_(DamageSource src, float amount) {
        if (!ForgeHooks.onLivingAttack(this, src, amount) || m_6673_(src) || m_9236_().f_46443_ || m_21224_()) return false;
        if (src.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
        f_20891_ = 0;
        boolean blocked = false;
        if (amount > 0 && m_21275_(src)) {
            ShieldBlockEvent ev = ForgeHooks.onShieldBlock(this, src, amount);
            if (!ev.isCanceled()) {
                if (ev.shieldTakesDamage()) m_7909_(amount);
                amount -= ev.getBlockedDamage();
                if (src.m_7640_() instanceof LivingEntity l) m_6728_(l);
                blocked = amount <= 0;
            }
        }
        f_267362_.m_267771_(1.5F);
        boolean fresh = true;
        if (f_19802_ > 10 && !src.m_269533_(DamageTypeTags.f_273918_)) {
            if (amount <= f_20898_) return false;
            m_6475_(src, amount - f_20898_);
            f_20898_ = amount;
            fresh = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(src, amount);
            f_20917_ = f_20916_ = 10;
        }
        Entity by = src.m_7639_();
        if (by instanceof LivingEntity l && !src.m_269533_(DamageTypeTags.f_268718_)) m_6703_(l);
        Player p = by instanceof Player pl ? pl : by instanceof TamableAnimal t && t.m_21824_() && t.m_269323_() instanceof Player o ? o : null;
        if (p != null) { f_20889_ = 100; f_20888_ = p; }
        if (fresh) {
            if (blocked) m_9236_().m_7605_(this, (byte) 29);
            else { m_9236_().m_269196_(this, src); m_5834_(); }
            if (by != null && !src.m_269533_(DamageTypeTags.f_268415_)) {
                double dx = by.m_20185_() - m_20185_(), dz = by.m_20189_() - m_20189_();
                m_147240_(0.4, dx, dz);
                if (!blocked) m_269405_(dx, dz);
            }
        }
        if (m_21224_()) {
            SoundEvent s = m_5592_();
            if (fresh && s != null) m_5496_(s, m_6121_(), m_6100_());
            m_6667_(src);
        } else if (fresh) m_6677_(src);
        if (!blocked) { lastDamageSource = src; lastDamageStamp = m_9236_().m_46467_(); }
        return !blocked;
    }

    /** Lowers health by the amount left after the Forge hurt event, armor and absorption. */
    protected void m_6475_(DamageSource src, float amount) {
        if (m_6673_(src)) return;
        amount = ForgeHooks.onLivingHurt(this, src, amount);
        if (amount <= 0) return;
        amount = m_6515_(src, m_21161_(src, amount));
        float left = Math.max(amount - absorption, 0.0F);
        m_7911_(absorption - (amount - left));
        if (left != 0) {
            // The game posts a second Forge damage event on the amount left after absorption, and
            // none is posted here.
            combatTracker.m_289194_(src, left);
            m_21153_(health - left);
            m_146850_(GameEvent.f_223706_);
        }
    }

    /** Each armor point takes 4% off, at most 20 points (80%). */
    protected float m_21161_(DamageSource src, float amount) {
        wearArmor();
        // Unlike the game, toughness and the size of the hit play no part, sources tagged to
        // bypass armor are cut too, and armor is not worn down. For example, 10 armor turns 8
        // damage into 8 × 0.6 = 4.8.
        return amount * (1.0F - Math.min(20, m_21230_()) / 25.0F);
    }

    /** No protection enchantments or resistance in the stand-in: the amount passes unchanged. */
    protected float m_6515_(DamageSource src, float amount) { return amount; }

    public boolean m_21275_(DamageSource src) {
        Vec3 from = src.m_7270_();
        // The shield blocks as soon as it is in use, while the game waits a few ticks of use
        // before blocking.
        if (!m_6117_() || !(f_20935_.m_41720_() instanceof ShieldItem) || src.m_269533_(DamageTypeTags.f_276146_) || from == null) return false;
        Vec3 d = m_20182_().m_82505_(from), v = m_20252_(1.0F);
        return d.f_82479_ * v.f_82479_ + d.f_82481_ * v.f_82481_ > 0;
    }
    protected void m_7909_(float amount) {}
    protected void m_6728_(LivingEntity attacker) { attacker.m_147240_(0.5, m_20185_() - attacker.m_20185_(), m_20189_() - attacker.m_20189_()); }
    protected void m_142642_(DamageSource src, float amount) {}
    public void m_269405_(double x, double z) {}

    /** Pushed away from (x, z) relative to this entity, less by knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 v = m_20184_(), d = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2 - d.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - d.f_82481_);
    }

    @Override public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    public void m_6667_(DamageSource src) {
        // The game posts the Forge death event first and may stop here, but this stub posts none.
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (!m_9236_().f_46443_) {
            boolean byPlayer = f_20889_ > 0;
            // Looting is fixed at 0 and no loot table is rolled, unlike the game.
            m_7472_(src, 0, byPlayer);
            int xp = experienceReward();
            // All the experience goes into one orb, while the game splits it over several.
            if (xp > 0 && (byPlayer || m_213824_())) m_9236_().m_7967_(new ExperienceOrb(m_9236_(), m_20185_(), m_20186_(), m_20189_(), xp));
            m_9236_().m_7605_(this, (byte) 3);
        }
        m_20124_(Pose.DYING);
    }
    protected void m_7472_(DamageSource src, int looting, boolean hitByPlayer) {}
    int experienceReward() { return 0; }
    protected boolean m_213824_() { return false; }

    /** Twenty ticks after death the body is removed. */
    protected void m_6153_() {
        if (++f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override public void m_7822_(byte id) {
        if (id == 3) {
            SoundEvent s = m_5592_();
            if (s != null) m_5496_(s, m_6121_(), m_6100_());
            m_21153_(0.0F);
            m_6667_(m_269291_().m_269264_());
        } else super.m_7822_(id);
    }

    @Override public void m_269138_(DamageSource src) {
        f_267362_.m_267771_(1.5F);
        f_19802_ = 20;
        f_20917_ = f_20916_ = 10;
        m_6677_(src);
        lastDamageSource = src;
        lastDamageStamp = m_9236_().m_46467_();
    }

    @Nullable public DamageSource m_21225_() {
        if (m_9236_().m_46467_() - lastDamageStamp > 40L) lastDamageSource = null;
        return lastDamageSource;
    }
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(@Nullable LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = f_19797_; }
    @Nullable public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public void m_21335_(Entity e) { lastHurtMob = e instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = f_19797_; }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; }
    public boolean m_6779_(LivingEntity e) { return e.m_6084_() && !e.m_5833_() && !(e instanceof Player p && p.m_150110_().f_35934_); }

    public boolean m_142582_(Entity e) {
        if (e.m_9236_() != m_9236_()) return false;
        Vec3 a = new Vec3(m_20185_(), m_20188_(), m_20189_()), b = new Vec3(e.m_20185_(), e.m_20188_(), e.m_20189_());
        return b.m_82554_(a) <= 128.0 && m_9236_().m_45547_(new ClipContext(a, b, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // sounds
    @Nullable protected SoundEvent m_7975_(DamageSource src) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + (m_6162_() ? 1.5F : 1.0F); }
    protected void m_6677_(DamageSource src) { SoundEvent s = m_7975_(src); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }

    // item use
    public void m_6674_(InteractionHand hand) { f_20911_ = true; f_20913_ = 0; f_20912_ = hand; }
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public ItemStack m_21211_() { return f_20935_; }
    /** Starts using the held stack for its use duration; finishUsingItem runs when it runs out (server side). */
    public void m_6672_(InteractionHand hand) {
        ItemStack s = m_21120_(hand);
        if (s.m_41619_() || m_6117_()) return;
        f_20935_ = s;
        f_20936_ = s.m_41779_();
        usedHand = hand;
    }
    private void updateUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != f_20935_) { m_5810_(); return; }
        if (--f_20936_ <= 0 && !m_9236_().f_46443_) {
            ItemStack used = f_20935_, result = used.m_41671_(m_9236_(), this);
            m_5810_();
            if (result != used || used.m_41619_()) m_21008_(usedHand, result);
        }
    }
    /** Lets go of the used item; it learns how many ticks were left. */
    public void m_21253_() {
        if (m_6117_()) f_20935_.m_41674_(m_9236_(), this, f_20936_);
        m_5810_();
    }
    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }

    /** Eating: the item's sound, its effects (each by its chance), and one item less (not for creative players). */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        if (food == null) return stack;
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), stack.m_41720_().m_6061_(), SoundSource.NEUTRAL, 1.0F, 1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);
        if (!level.f_46443_) for (Pair<MobEffectInstance, Float> e : food.m_38749_()) if (f_19796_.m_188501_() < e.getRight()) m_7292_(new MobEffectInstance(e.getLeft()));
        if (!(this instanceof Player pl && pl.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // ticking
    @Override public void m_6075_() {
        super.m_6075_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        if (m_21224_()) m_6153_();
        if (f_20917_ > 0) f_20917_--;
        if (f_19802_ > 0) f_19802_--;
        if (f_20889_ > 0) f_20889_--; else f_20888_ = null;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null);
        // Expired effects are just dropped, without the game's removal hook that takes their
        // attribute modifiers off.
        for (MobEffectInstance e : List.copyOf(activeEffects.values())) if (!e.m_19552_(this)) activeEffects.remove(e.m_19544_());
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) return;
        wearArmor();
        updateUsingItem();
        // The swing always lasts 6 ticks, while in the game haste and mining fatigue change it.
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        m_8107_();
        double dx = m_20185_() - xo, dz = m_20189_() - zo;
        if (dx * dx + dz * dz > 0.0025) f_20883_ = m_146908_();
        float turn = Mth.m_14177_(f_20885_ - f_20883_);
        if (Math.abs(turn) > 75) f_20883_ = f_20885_ - Math.copySign(75, turn);
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    /** The AI runs on the server (not while dying); a jump from the ground; then travel by the move input. */
    public void m_8107_() {
        if (f_20890_ || m_21224_()) { f_20899_ = false; xxa = zza = 0; }
        else if (!m_9236_().f_46443_) m_6140_();
        // A fixed 0.42 jump happens each tick the flag is set on the ground. The game adds the
        // block's jump factor and jump boost, and waits 10 ticks between jumps.
        if (f_20899_ && m_20096_()) { Vec3 v = m_20184_(); m_20334_(v.f_82479_, 0.42, v.f_82481_); f_19812_ = true; }
        xxa *= 0.98F;
        zza *= 0.98F;
        m_7023_(new Vec3(xxa, yya, zza));
    }

    protected void m_6140_() {}

    /** Speed-driven walking on the ground (little steering in the air), gravity (levitation lifts instead), then friction. */
    public void m_7023_(Vec3 in) {
        boolean ground = m_20096_();
        // Block friction is fixed at 0.6 (0.6 × 0.91 = 0.546), so ice moves like stone. Water and
        // lava get no travel of their own, unlike the game.
        float friction = ground ? 0.546F : 0.91F;
        m_19920_(ground ? m_6113_() : 0.02F, in);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        MobEffectInstance lift = m_21124_(MobEffects.f_19620_);
        double vy = lift != null ? v.f_82480_ + (0.05 * (lift.m_19564_() + 1) - v.f_82480_) * 0.2 : (v.f_82480_ - 0.08) * 0.98;
        m_20334_(v.f_82479_ * friction, vy, v.f_82481_ * friction);
    }

    // saving
    public void m_7380_(CompoundTag tag) {
        // Active effects are not saved, unlike the game.
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
        tag.m_128405_("HurtTime", f_20917_);
        tag.m_128405_("DeathTime", f_20919_);
        attributes.saveBases(tag);
    }

    public void m_7378_(CompoundTag tag) {
        attributes.loadBases(tag);
        m_7911_(tag.m_128457_("AbsorptionAmount"));
        f_20917_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
