// Stand-in for the game's net.minecraft.world.entity.Mob (plain, not the game).
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** A living entity with goals, a target, move/look/jump controls, straight-line navigation, held and worn items. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected final float[] f_21347_ = {0.085F, 0.085F}, f_21348_ = {0.085F, 0.085F, 0.085F, 0.085F};
    protected int f_21364_;
    protected final LookControl f_21365_;
    protected final MoveControl f_21342_;
    protected final JumpControl f_21343_;
    protected final PathNavigation f_21344_;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_}, armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    @Nullable private LivingEntity target;
    private boolean canPickUpLoot, persistenceRequired, leftHanded, noAi, aggressive;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21365_ = new LookControl(this);
        f_21342_ = new MoveControl(this);
        f_21343_ = new JumpControl(this);
        f_21344_ = new PathNavigation(this, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_).m_22266_(Attributes.f_22282_); }

    /** Spawns on any block that is not air. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The game asks the block below whether this type may spawn on it, rather than only
        // checking for air.
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    protected void m_8099_() {}
    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return f_21342_; }
    public JumpControl m_21569_() { return f_21343_; }
    public PathNavigation m_21573_() { return f_21344_; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity t) { target = t; }
    public boolean m_6549_(EntityType<?> type) { return true; }
    public boolean m_5912_() { return aggressive; }
    public void m_21561_(boolean a) { aggressive = a; }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean n) { noAi = n; }
    public boolean m_21526_() { return leftHanded; }
    public void m_21559_(boolean l) { leftHanded = l; }
    @Override public HumanoidArm m_5737_() { return m_21526_() ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    public void m_21553_(boolean c) { canPickUpLoot = c; }
    /** A monster goes on peaceful. */
    @Override public void m_6043_() { if (m_6095_().m_20674_() == MobCategory.MONSTER && m_9236_().difficulty == Difficulty.PEACEFUL) m_146870_(); }
    public void m_6863_(boolean baby) {}
    public boolean m_6573_(Player player) { return m_6095_().m_20674_() != MobCategory.MONSTER; }
    /** Daytime with nothing solid overhead. */
    protected boolean m_21527_() { return m_9236_().m_46461_() && m_20186_() >= m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING, m_20183_().m_123341_(), m_20183_().m_123343_()); }
    @Override int experienceReward() { return f_21364_; }
    @Override public void m_7910_(float s) { super.m_7910_(s); zza = s; }
    public void m_21564_(float z) { zza = z; }

    /** Targets, goals, navigation, the subclass's step, then the controls. */
    @Override protected void m_6140_() {
        ++f_20891_;
        if (noAi) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }
    protected void m_8024_() {}

    /** Turns body yaw and pitch toward the entity, by at most the given degrees. */
    public void m_21391_(Entity e, float maxY, float maxX) {
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
        double dy = (e instanceof LivingEntity l ? l.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2) - m_20188_();
        m_146926_(LookControl.turn(m_146909_(), (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI), maxX));
        m_146922_(LookControl.turn(m_146908_(), (float) (Mth.m_14136_(dz, dx) * 180 / Math.PI) - 90.0F, maxY));
    }

    public boolean m_217066_(LivingEntity e) { return m_20191_().m_82377_(Math.sqrt(2.04) - 0.6, 0, Math.sqrt(2.04) - 0.6).m_82381_(e.m_20191_()); }

    /** A melee hit with the attack damage; the attack knockback pushes the target. */
    @Override public boolean m_7327_(Entity e) {
        // Only the two attributes count here. The game also adds the held weapon's enchantment
        // damage and knockback, and its fire aspect.
        float knock = (float) m_21133_(Attributes.f_22282_);
        boolean hit = e.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hit) {
            if (knock > 0 && e instanceof LivingEntity l) {
                float yaw = m_146908_() * ((float) Math.PI / 180F);
                l.m_147240_(knock * 0.5F, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
                m_20256_(m_20184_().m_82542_(0.6, 1, 0.6));
            }
            m_19970_(this, e);
            m_21335_(e);
        }
        return hit;
    }

    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Only handedness is rolled, while the game also gives a random follow-range bonus.
        m_21559_(f_19796_.m_188501_() < 0.05F);
        return data;
    }
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}
    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {}

    @Nullable protected SoundEvent m_7515_() { return null; }
    /** Now and then (about every 4 seconds or more) the ambient sound. */
    @Override public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent s = m_7515_();
            if (s != null) m_5496_(s, m_6121_(), m_6100_());
        }
    }

    // equipment
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return slot.m_254934_() ? armor[slot.m_20749_()] : hands[slot.m_20749_()]; }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { (slot.m_254934_() ? armor : hands)[slot.m_20749_()] = stack; }
    /** Armor and other wearables go to their slot, everything else to the main hand. */
    public static EquipmentSlot m_147233_(ItemStack stack) { Equipable e = Equipable.m_269088_(stack); return e != null ? e.m_40402_() : EquipmentSlot.MAINHAND; }
    protected float m_21519_(EquipmentSlot slot) { return (slot.m_254934_() ? f_21348_ : f_21347_)[slot.m_20749_()]; }
    public void m_21409_(EquipmentSlot slot, float chance) { (slot.m_254934_() ? f_21348_ : f_21347_)[slot.m_20749_()] = chance; }
    protected void m_21468_(EquipmentSlot slot, ItemStack stack) { m_8061_(slot, stack); m_21409_(slot, 2.0F); persistenceRequired = true; }
    public boolean m_7243_(ItemStack stack) { return true; }
    public boolean m_7252_(ItemStack stack) { return m_7243_(stack); }
    /** A new stack replaces an empty slot, or one with fewer items of the same kind. */
    protected boolean m_7808_(ItemStack stack, ItemStack current) {
        // The game also prefers better gear of another kind, judged by attack damage or armor
        // defense; here only item and count decide.
        return current.m_41619_() || stack.m_41720_() == current.m_41720_() && stack.m_41613_() > current.m_41613_();
    }
    /** Puts the stack in its slot when it beats what is there (which may drop); returns what was taken. */
    public ItemStack m_255207_(ItemStack stack) {
        EquipmentSlot slot = m_147233_(stack);
        ItemStack current = m_6844_(slot);
        if (!m_7808_(stack, current) || !m_7243_(stack)) return ItemStack.f_41583_;
        if (!current.m_41619_() && Math.max(f_19796_.m_188501_() - 0.1F, 0.0F) < m_21519_(slot)) m_19983_(current);
        ItemStack taken = slot.m_254934_() ? stack.m_255036_(1) : stack;
        m_21468_(slot, taken);
        return taken;
    }
    /** Takes up what it can of an item entity it touches. */
    protected void m_7581_(ItemEntity item) {
        ItemStack stack = item.m_32055_(), taken = m_255207_(stack.m_41777_());
        if (taken.m_41619_()) return;
        stack.m_41774_(taken.m_41613_());
        if (stack.m_41619_()) item.m_146870_();
    }

    /** Worn and held items drop by their drop chance (a chance above 1 always drops). */
    @Override protected void m_7472_(DamageSource src, int looting, boolean hitByPlayer) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack s = m_6844_(slot);
            float chance = m_21519_(slot);
            // Unlike the game, looting does not raise the chance, items with curse of vanishing
            // still drop, and items dropped by chance keep full durability.
            if (!s.m_41619_() && (chance > 1.0F || hitByPlayer && f_19796_.m_188501_() < chance)) {
                m_19983_(s);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override public void m_8107_() {
        super.m_8107_();
        // The game also checks the mob-griefing rule before picking up, and this stub does not.
        if (!m_9236_().f_46443_ && canPickUpLoot && m_6084_() && !f_20890_)
            for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().m_82377_(1.0, 0.0, 1.0)))
                if (!item.m_213877_() && !item.m_32055_().m_41619_() && !item.m_32063_() && m_7252_(item.m_32055_())) m_7581_(item);
    }

    /** A new mob of the type in this one's place (name, equipment if kept); this one is discarded. */
    @Nullable public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        T mob = type.m_20615_(m_9236_());
        if (mob == null) return null;
        mob.m_20359_(this);
        mob.m_6863_(m_6162_());
        mob.m_21557_(noAi);
        if (m_8077_()) mob.m_6593_(m_7755_());
        ((Mob) mob).persistenceRequired = persistenceRequired;
        if (keepEquipment) {
            mob.m_21553_(canPickUpLoot);
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack s = m_6844_(slot);
                if (!s.m_41619_()) { mob.m_8061_(slot, s.m_41777_()); mob.m_21409_(slot, m_21519_(slot)); s.m_41764_(0); }
            }
        }
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }

    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS; }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override public void m_7380_(CompoundTag tag) {
        // Held and worn items and their drop chances are not saved, unlike the game, so they are
        // lost on reload.
        super.m_7380_(tag);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("LeftHanded", leftHanded);
        tag.m_128379_("NoAI", noAi);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        leftHanded = tag.m_128471_("LeftHanded");
        noAi = tag.m_128471_("NoAI");
    }
}
