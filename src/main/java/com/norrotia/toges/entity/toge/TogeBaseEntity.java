/*
 * Abstract base for boss-like animal entities. It shows a TogesBossEvent bar to players handed in
 * by m_6457_ and m_6452_, keeps the bar's progress, title and id in step with the entity, and
 * persists its counters and glow flag in NBT. The value behind m_21153_ can only change through
 * setHealthTrue, because m_21153_ itself is empty here; healing, damage, m_6074_, totem use and
 * spawn setup all go through it. togeHurt re-runs the inherited hurt sequence around that rule,
 * m_147240_ and m_5997_ forward only zeros, and the mob-effect methods overridden here report
 * nothing. Static helpers pick spawn positions near a base or a point of interest, and roll a
 * chance against a player's shield.
 */
package com.norrotia.toges.entity.toge;

import com.google.common.collect.Maps;
import com.norrotia.toges.client.sound.BossMusicPlayer;
import com.norrotia.toges.entity.ITogeGlowEntity;
import com.norrotia.toges.event.TogesBossEvent;
import com.norrotia.toges.init.TogesItems;
import com.norrotia.toges.init.TogesSoundEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public abstract class TogeBaseEntity extends Animal implements ITogeGlowEntity {

    /**
     * Built with the id returned by m_20148_ at construction time; m_7378_ resets it afterwards so
     * the bar uses the id that holds after loading.
     */
    private final TogesBossEvent bossEvent = new TogesBossEvent(this, m_20148_(),BossEvent.BossBarColor.BLUE,false);


    /**
     * Synced boolean behind isTogeGlow and setTogeGlow, also saved under the key IsTogeGlow.
     */
    public static final EntityDataAccessor<Boolean> IS_TOGE_GLOW = SynchedEntityData.m_135353_(TogeBaseEntity.class, EntityDataSerializers.f_135035_);
    public int newSpawn;
    @Nullable
    private DamageSource lastDamageSource;
    /**
     * The m_46467_ value at the last recorded hit; m_21225_ drops lastDamageSource once more than
     * 40 has passed since it.
     */
    private long lastDamageStamp;
    /**
     * While this is positive, m_7023_ damps horizontal motion; it is saved as StartTick.
     */
    public int startTick;
    public int talk;
    public int talkTick;
    /**
     * Lowered by one per m_8107_ call and never below zero.
     */
    public int hurtAboutTick;
    public boolean isFight;

    public TogeBaseEntity(EntityType<? extends TogeBaseEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_213945_(RandomSource pRandom, DifficultyInstance pDifficulty) {
        // The head slot always gets TOGE_HELMET; the random source is passed on, but
        // maybeWearArmor ignores it.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(TogesItems.TOGE_HELMET.get()),pRandom);
    }

    private void maybeWearArmor(EquipmentSlot pSlot, ItemStack pStack,RandomSource pRandom) {
        this.m_8061_(pSlot,pStack);
    }


    /**
     * Rejects any stack that can go in the head, chest, legs or feet slot before the parent's
     * check runs; every other stack falls through to super.
     */
    @Override
    public boolean m_7243_(ItemStack itemstack){
        if(itemstack.canEquip(EquipmentSlot.HEAD,this)){
            return false;
        }
        if(itemstack.canEquip(EquipmentSlot.CHEST,this)){
            return false;
        }
        if(itemstack.canEquip(EquipmentSlot.LEGS,this)){
            return false;
        }
        if(itemstack.canEquip(EquipmentSlot.FEET,this)){
            return false;
        }
        return super.m_7243_(itemstack);
    }

    /**
     * Returns false whenever the first stack is a bow, crossbow or shield; other items defer to
     * super.
     */
    @Override
    protected boolean m_7808_(ItemStack itemstack, ItemStack itemstack1){
        if(itemstack.m_41720_() instanceof BowItem){
            return false;
        }
        if(itemstack.m_41720_() instanceof CrossbowItem){
            return false;
        }
        if(itemstack.m_41720_() instanceof ShieldItem){
            return false;
        }
        return super.m_7808_(itemstack,itemstack1);
    }

    /**
     * The player goes to bossEvent.m_6543_ here and to bossEvent.m_6539_ in m_6452_, each after
     * the parent's own handling.
     */
    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    /**
     * Progress is recomputed on every call as m_21223_ divided by m_21233_; for example 150 of 300
     * gives 0.5.
     */
    @Override
    public void m_8024_(){
        super.m_8024_();
        this.bossEvent.m_142711_(this.m_21223_()/this.m_21233_());
    }
    @Override
    protected SoundEvent m_7515_(){
        return SoundEvents.f_12320_;
    }
    @Override
    protected SoundEvent m_5592_(){
        return TogesSoundEvents.TOGE_DEATH;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11666_;
    }



    @Override
    public boolean m_21526_(){
        return false;
    }
    @Override
    public boolean m_6063_(){
        return false;
    }

    @Override
    public boolean m_6573_(Player player){
        return false;
    }
    @Override
    public boolean m_213824_(){
        return true;
    }
    /**
     * Strength and direction are discarded and zeros forwarded, which also cancels the 0.4 push
     * that togeHurt requests after a hit.
     */
    @Override
    public void m_147240_(double pX, double pY, double pZ){
        super.m_147240_(0,0,0);
    }

    /**
     * Forwards a zero motion vector whatever is passed in.
     */
    @Override
    public void m_5997_(double pXMotion, double pYMotion, double pZMotion){
        super.m_5997_(0,0,0);
    }

    /**
     * The normal movement runs first. Then, while startTick is positive, X and Z of the result are
     * scaled to 5% and Y is kept, so (0.4, -0.08, 0.2) becomes (0.02, -0.08, 0.01).
     */
    @Override
    public void m_7023_(Vec3 vec3) {
        super.m_7023_(vec3);
        if(this.startTick > 0){
            this.m_20256_(m_20184_().m_82542_(0.05,1,0.05));
        }
    }

    /**
     * Passed as the second argument of m_5496_ for the death and hurt sounds played in togeHurt
     * and m_269138_.
     */
    @Override
    protected float m_6121_() {
        return 5;
    }

    public SoundEvent getBossMusic(){
        return TogesSoundEvents.TOGE_MUSIC;
    }

    /**
     * The stored source is returned only while m_46467_ is at most 40 past lastDamageStamp: a hit
     * stamped at 1000 is still returned at 1040 but cleared at 1041.
     */
    @Nullable
    @Override
    public DamageSource m_21225_() {
        if (this.m_9236_().m_46467_() - this.lastDamageStamp > 40L) {
            this.lastDamageSource = null;
        }

        return this.lastDamageSource;
    }

    /**
     * Uses setHealthTrue because m_21153_ is empty here; a value of zero is also what lets
     * m_142687_ go through.
     */
    @Override
    public void m_6074_(){
        this.setHealthTrue(0);
    }
    /**
     * The only path to the parent's m_21153_; damage, healing, totem revival and spawn setup in
     * this class all use it.
     */
    public void setHealthTrue(float pHealth){
        super.m_21153_(pHealth);
    }

    /**
     * Empty, so any call to m_21153_ on this entity, from this class or from the parent, leaves
     * the value unchanged.
     */
    @Override
    public void m_21153_(float pHealth){}

    /**
     * True for any other TogeBaseEntity, including one of a different subclass.
     */
    @Override
    public boolean m_7848_(Animal pOtherAnimal){
        return (pOtherAnimal instanceof TogeBaseEntity);
    }
    /**
     * Keeps the boss bar title equal to m_5446_ after the name changes.
     */
    @Override
    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(this.m_5446_());
    }
    @Override
    public boolean isTogeGlow(){
        return this.m_20088_().m_135370_(IS_TOGE_GLOW);
    }

    @Override
    public void setTogeGlow(boolean togeGlow){
        this.m_20088_().m_135381_(IS_TOGE_GLOW,togeGlow);
    }
    /**
     * Keys here must match those that m_7378_ reads back; a key renamed in only one of the two
     * methods loads as zero or false.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("StartTick",this.startTick);
        pCompound.m_128405_("Talk",this.talk);
        pCompound.m_128405_("TalkTick",this.talkTick);
        pCompound.m_128405_("HurtAboutTick",this.hurtAboutTick);
        pCompound.m_128405_("NewSpawn",this.newSpawn);
        pCompound.m_128379_("IsFight",this.isFight);
        pCompound.m_128379_("IsTogeGlow",this.isTogeGlow());
    }

    /**
     * After super loads the base data, the bar title is refreshed only when m_8077_ is true. Each
     * field is then read back, and the bar id is reset to the current m_20148_.
     */
    @Override
    public void m_7378_(CompoundTag pCompound){
        super.m_7378_(pCompound);
        if(this.m_8077_()){
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.startTick = pCompound.m_128451_("StartTick");
        this.talk = pCompound.m_128451_("Talk");
        this.talkTick = pCompound.m_128451_("TalkTick");
        this.hurtAboutTick = pCompound.m_128451_("HurtAboutTick");
        this.newSpawn = pCompound.m_128451_("NewSpawn");
        this.isFight = pCompound.m_128471_("IsFight");
        this.setTogeGlow(pCompound.m_128471_("IsTogeGlow"));
        this.bossEvent.setId(this.m_20148_());
    }

    /**
     * Each call updates the bar, heals 0.01 through m_5634_ and counts hurtAboutTick down. Unless
     * the Forge heal event changes the amount, 100 calls restore 1.0.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        this.bossEvent.update();
        this.m_5634_(0.01f);
        this.hurtAboutTick = Math.max(0,hurtAboutTick-1);
    }

    /**
     * The Forge heal event may change the amount, and zero or negative results stop here. A
     * current value of zero or less is never raised, so healing cannot bring the entity back.
     */
    @Override
    public void m_5634_(float heal) {
        heal = ForgeEventFactory.onLivingHeal(this, heal);
        if (heal <= 0) return;
        float f = m_21223_();
        if (f > 0.0F) {
            setHealthTrue(f + heal);
        }
    }

    /**
     * These two damage types and the tag are always refused; togeHurt and m_6475_ both check this
     * first.
     */
    @Override
    public boolean m_6673_(DamageSource pSource) {
        if (pSource.m_276093_(DamageTypes.f_268585_) || pSource.m_276093_(DamageTypes.f_268469_) || pSource.m_269533_(DamageTypeTags.f_268415_)) {
            return true;
        }
        return super.m_6673_(pSource);
    }

    /**
     * Mirrors the inherited hurt sequence, but writes the value only via m_6475_ and the totem
     * path, and records lastDamageSource itself. Returns false when Forge cancels the attack, the
     * source is refused, f_46443_ is set on the level, or m_21224_ already holds.
     */
    public boolean togeHurt(DamageSource pSource, float pAmount) {
        if (!ForgeHooks.onLivingAttack(this, pSource, pAmount)) return false;
        if (this.m_6673_(pSource)) {
            return false;
        } else if (this.m_9236_().f_46443_) {
            return false;
        } else if (this.m_21224_()) {
            return false;
        } else if (pSource.m_269533_(DamageTypeTags.f_268745_) && this.m_21023_(MobEffects.f_19607_)) {
            return false;
        } else {
            if (this.m_5803_() && !this.m_9236_().f_46443_) {
                this.m_5796_();
            }

            this.f_20891_ = 0;
            // Keeps the amount from before the shield step for the advancement trigger at the end.
            float originalAmount = pAmount;
            boolean blocked = false;
            float blockedAmount = 0.0F;

            // When m_21275_ accepts the source, the Forge shield event decides how much is
            // removed; blocked becomes true only if nothing remains, as with 6 damage and 6
            // blocked.
            if (pAmount > 0.0F && this.m_21275_(pSource)) {
                ShieldBlockEvent ev = ForgeHooks.onShieldBlock(this, pSource, pAmount);
                if (!ev.isCanceled()) {
                    if(ev.shieldTakesDamage()) this.m_7909_(pAmount);
                    blockedAmount = ev.getBlockedDamage();
                    pAmount = pAmount - ev.getBlockedDamage();
                    if (!pSource.m_269533_(DamageTypeTags.f_268524_)) {
                        Entity entity = pSource.m_7640_();
                        if (entity instanceof LivingEntity livingentity) {
                            this.m_6728_(livingentity);
                        }
                    }
                    blocked = pAmount <= 0;
                }
            }

            if (pSource.m_269533_(DamageTypeTags.f_268419_) && this.m_6095_().m_204039_(EntityTypeTags.f_144295_)) {
                pAmount *= 5.0F;
            }

            this.f_267362_.m_267771_(1.5F);
            boolean flag = true;
            // Inside the window, where f_19802_ is above 10, only the excess over the previous hit
            // f_20898_ is applied: a hit of 6 then 9 deals 3 more, while a later 5 returns false.
            // Sources tagged f_273918_ skip this and restart the window.
            if (this.f_19802_ > 10.0F && !pSource.m_269533_(DamageTypeTags.f_273918_)) {
                if (pAmount <= this.f_20898_) {
                    return false;
                }
                this.m_6475_(pSource, pAmount - this.f_20898_);
                this.f_20898_ = pAmount;
                flag = false;
            } else {
                // A fresh hit applies the full amount and restarts the window at 20.
                this.f_20898_ = pAmount;
                this.f_19802_ = 20;
                this.m_6475_(pSource, pAmount);
                this.f_20917_ = 10;
                this.f_20916_ = this.f_20917_;
            }

            if (pSource.m_269533_(DamageTypeTags.f_268627_) && !this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                this.m_142642_(pSource, pAmount);
                pAmount *= 0.75F;
            }

            // The causing entity becomes the revenge target unless tagged f_268718_. A player, or
            // the player owner of a TamableAnimal for which m_21824_ is true, is stored in
            // f_20888_ with f_20889_ set to 100.
            Entity attacker = pSource.m_7639_();
            if (attacker != null) {
                if (attacker instanceof LivingEntity livingAttacker) {
                    if (!pSource.m_269533_(DamageTypeTags.f_268718_)) {
                        this.m_6703_(livingAttacker);
                    }
                }

                if (attacker instanceof Player player) {
                    this.f_20889_ = 100;
                    this.f_20888_ = player;
                } else if (attacker instanceof TamableAnimal tamableanimal) {
                    if (tamableanimal.m_21824_()) {
                        this.f_20889_ = 100;
                        LivingEntity owner = tamableanimal.m_269323_();
                        if (owner instanceof Player player) {
                            this.f_20888_ = player;
                        } else {
                            this.f_20888_ = null;
                        }
                    }
                }
            }

            // Only for a fresh hit: entity event 29 is broadcast when the hit was fully blocked,
            // otherwise m_269196_ runs.
            if (flag) {
                if (blocked) {
                    this.m_9236_().m_7605_(this, (byte)29);
                } else {
                    this.m_9236_().m_269196_(this, pSource);
                }

                if (!pSource.m_269533_(DamageTypeTags.f_268467_) && (!blocked || pAmount > 0.0F)) {
                    this.m_5834_();
                }

                if (attacker != null && !pSource.m_269533_(DamageTypeTags.f_268415_)) {
                    double d1 = attacker.m_20185_() - this.m_20185_();

                    double d0;
                    // When the attacker is horizontally within 0.01 of this entity (squared sum
                    // under 1.0E-4), small random offsets are drawn until they are not, so the
                    // direction passed on is never near zero.
                    for(d0 = attacker.m_20189_() - this.m_20189_(); d1 * d1 + d0 * d0 < 1.0E-4; d0 = (Math.random() - Math.random()) * 0.01) {
                        d1 = (Math.random() - Math.random()) * 0.01;
                    }

                    this.m_147240_(0.4F, d1, d0);
                    if (!blocked) {
                        this.m_269405_(d1, d0);
                    }
                }
            }

            // On death, a successful m_21262_ skips both the death sound and m_6667_; the sound
            // plays only for a fresh hit.
            if (this.m_21224_()) {
                if (!this.m_21262_(pSource)) {
                    SoundEvent soundevent = this.m_5592_();
                    if (flag && soundevent != null) {
                        this.m_5496_(soundevent, this.m_6121_(), this.m_6100_());
                    }

                    this.m_6667_(pSource);
                }
            } else if (flag) {
                this.m_6677_(pSource);
            }

            // A hit counts when it was not fully blocked or some amount remains. Only then is the
            // source stamped, and the same value is returned.
            boolean hurtRecorded = !blocked || pAmount > 0.0F;
            if (hurtRecorded) {
                this.lastDamageSource = pSource;
                this.lastDamageStamp = this.m_9236_().m_46467_();
            }

            // The trigger gets both the original and the final amounts, and it fires even for a
            // blocked hit.
            if (attacker instanceof ServerPlayer) {
                CriteriaTriggers.f_10573_.m_60112_((ServerPlayer) attacker, this, pSource, originalAmount, pAmount, blocked);
            }
            return hurtRecorded;
        }
    }

    /**
     * Replays hurt feedback without touching the value. The window fields are set as for a fresh
     * hit, and the sound pitch is 1.0 plus 0.2 times the difference of two randoms, within 0.8 to
     * 1.2. Then m_6469_ is called with zero, and the source is stamped like a recorded hit.
     */
    @Override
    public void m_269138_(DamageSource pDamageSource) {
        this.f_267362_.m_267771_(1.5F);
        this.f_19802_ = 20;
        this.f_20917_ = 10;
        this.f_20916_ = this.f_20917_;
        SoundEvent soundevent = this.m_7975_(pDamageSource);
        if (soundevent != null) {
            this.m_5496_(soundevent, this.m_6121_(), (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
        }

        this.m_6469_(this.m_269291_().m_269264_(), 0.0F);
        this.lastDamageSource = pDamageSource;
        this.lastDamageStamp = this.m_9236_().m_46467_();
    }

    /**
     * Refused sources and non-positive amounts change nothing. The reduced amount comes first out
     * of m_6103_ and the rest, f1, out of the value. With 10 left and 4 in m_6103_, 4 is absorbed
     * (a player source gains 40 in the stat) and 6 is subtracted through setHealthTrue.
     */
    @Override
    protected void m_6475_(DamageSource pDamageSource, float pAmount) {
        if (!this.m_6673_(pDamageSource)) {
            if(pAmount <= 0) {
                return;
            }
            pAmount = this.m_21161_(pDamageSource, pAmount);
            pAmount = this.m_6515_(pDamageSource, pAmount);
            float f1 = Math.max(pAmount - this.m_6103_(), 0.0F);
            this.m_7911_(this.m_6103_() - (pAmount - f1));
            float f = pAmount - f1;
            if (f > 0.0F && f < 3.4028235E37F) {
                Entity entity = pDamageSource.m_7639_();
                if (entity instanceof ServerPlayer) {
                    ((ServerPlayer)entity).m_36222_(Stats.f_12929_, Math.round(f * 10.0F));
                }
            }

            if (f1 != 0.0F) {
                this.m_21231_().m_289194_(pDamageSource, f1);
                this.setHealthTrue(this.m_21223_() - f1);
                this.m_7911_(this.m_6103_() - f1);
                this.m_146850_(GameEvent.f_223706_);
            }

        }
    }

    /**
     * Uses only entity's m_6080_ angle with pitch fixed at zero, so the look vector is (sin(-yaw),
     * 0, cos(-yaw)). The m_82505_ result between pEntity's m_20318_(0.5) and entity's m_20182_ is
     * flattened and normalised. The method is true when its dot product with the look vector is
     * negative: at angle 0 the look is (0,0,1), a direction of (0,0,-1) gives -1, and the result
     * is true.
     */
    public static boolean canSee(Entity pEntity,Entity entity) {
        float xRot = 0.0f;
        float yaw = -entity.m_6080_() * ((float)Math.PI / 180);
        float cosYaw = Mth.m_14089_(yaw);
        float sinYaw = Mth.m_14031_(yaw);
        float cosPitch = Mth.m_14089_(xRot);
        float sinPitch = Mth.m_14031_(xRot);
        Vec3 lookVec = new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
        Vec3 eyePos = pEntity.m_20318_(0.5F);
        Vec3 directionToEntity = eyePos.m_82505_(entity.m_20182_());
        directionToEntity = new Vec3(directionToEntity.f_82479_, 0, directionToEntity.f_82481_).m_82541_();
        double dotProduct = directionToEntity.m_82526_(lookVec);
        return dotProduct < 0;
    }

    /**
     * A roll happens only when both stacks are non-empty, canDisableShield agrees and the shield
     * is a ShieldItem. The chance is 0.25 plus 0.05 per unit of EnchantmentHelper.m_44926_ for
     * pEntity, so 2 gives 0.35. On success the shield item and 100 go to
     * pPlayer.m_36335_().m_41524_, and event 30 is broadcast.
     */
    public static void maybeDisableShield(Player pPlayer, ItemStack pStack, ItemStack pShield, LivingEntity pEntity) {
        if (!pStack.m_41619_() && !pShield.m_41619_() 
            && pStack.m_41720_().canDisableShield(pStack, pShield, pPlayer, pEntity) 
            && pShield.m_41720_() instanceof ShieldItem) {
            float f = 0.25F + EnchantmentHelper.m_44926_(pEntity) * 0.05F;
            if (pEntity.m_217043_().m_188501_() < f) {
                pPlayer.m_36335_().m_41524_(pShield.m_41720_(), 100);
                pEntity.m_9236_().m_7605_(pPlayer, (byte)30);
            }
        }
    }

    /**
     * 在生物生成后寻找一个没有方块的位置（与基础位置相差范围格）
     *
     * @param pEntity   参考生物
     * @param pRange    生成偏移范围格
     * @return          发现的坐标
     */
    public static BlockPos findSpawnPositionNearFillOnBlock(Entity pEntity,int pRange) {
        return findSpawnPositionNearFillOnBlock(pEntity.m_9236_(),pEntity.m_20183_(), pRange);
    }
    /**
     * 在生物生成后寻找一个没有方块的位置（与基础位置相差范围格）
     *
     * @param pLevelReader  所在世界
     * @param pBasePos  基础参考位置（一般的中心生成位置）
     * @param pRange    生成偏移范围格
     * @return          发现的坐标
     */
    public static BlockPos findSpawnPositionNearFillOnBlock(LevelReader pLevelReader, BlockPos pBasePos, int pRange) {
        // 随机生成坐标并获取地表
        BlockPos pos = findSpawnPositionNearFill(pLevelReader,pBasePos, pRange);
        // Only when m_60795_ holds for the block under the candidate is the position lowered;
        // otherwise the candidate is returned as is.
        BlockState state = pLevelReader.m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_()-1, pos.m_123343_()));
        boolean isAir = state.m_60795_();
        // 获取地表坐标
        if (isAir) {
            // Scans down at most pRange*4 blocks (32 for a range of 8) and stops one above the
            // first block where m_60795_ fails; if none is found, the candidate is kept.
            for (int i = 0; i < pRange*4; ++i) {
                BlockState state1 = pLevelReader.m_8055_(new BlockPos(pos.m_123341_(), pos.m_123342_() - i, pos.m_123343_()));
                if (!state1.m_60795_()) {
                    pos = new BlockPos(pos.m_123341_(), pos.m_123342_() - i + 1, pos.m_123343_());
                    break;
                }
            }
        }
        return pos;
    }
    /**
     * 在生物生成后寻找一个没有方块的位置（与基础位置相差范围格）
     * @param pLevelReader  所在世界
     * @param pBasePos  基础参考位置（一般的中心生成位置）
     * @param pRange    生成偏移范围格
     * @return          发现的坐标
     */
    public static BlockPos findSpawnPositionNearFill(LevelReader pLevelReader, BlockPos pBasePos, int pRange) {
        // On a server level, the centre moves to a point of interest of type PoiTypes.f_218061_
        // within pRange of the base, occupied or not, when one exists. Otherwise, and for any
        // other reader, the base itself is used.
        if(pLevelReader instanceof ServerLevel serverLevel){
            PoiManager poiManager = serverLevel.m_8904_();
            Optional<BlockPos> optional = poiManager.m_27186_((holder) -> {
                return holder.m_203565_(PoiTypes.f_218061_);
            }, (pos) -> {
                return true;
            }, pBasePos, pRange, PoiManager.Occupancy.ANY);
            BlockPos blockpos = optional.orElse(pBasePos);
            return findSpawnPositionNear(serverLevel, blockpos, pRange);
        }
        return findSpawnPositionNear(pLevelReader, pBasePos, pRange);
    }
    /**
     * 在生物生成后寻找一个没有方块的位置（与基础位置相差范围格）
     *
     * @param pLevelReader  所在世界
     * @param pBasePos  基础参考位置（一般的中心生成位置）
     * @param pRange    生成偏移范围格
     * @return          发现的坐标
     */
    public static BlockPos findSpawnPositionNear(LevelReader pLevelReader, BlockPos pBasePos, int pRange) {
        // Fallback used when none of the 128 random tries reaches a block where m_60795_ holds.
        BlockPos blockpos = pBasePos.m_7494_();

        for(int i = 0; i < 128; ++i) {
            // Before three m_7494_ shifts, offsets span base-pRange to base+pRange-1 on X and Z,
            // and base to base+pRange-1 on Y; a base X of 100 with range 8 gives 92 to 107.
            int j = pBasePos.m_123341_() + RandomSource.m_216327_().m_188503_(pRange*2)-pRange;
            int k = pBasePos.m_123342_() + RandomSource.m_216327_().m_188503_(pRange);
            int l = pBasePos.m_123343_() + RandomSource.m_216327_().m_188503_(pRange*2)-pRange;
            BlockPos blockpos1 = new BlockPos(j, k, l).m_7494_().m_7494_().m_7494_();
            BlockState blockstate = pLevelReader.m_8055_(blockpos1);
            if (blockstate.m_60795_()) {
                blockpos = blockpos1;
                break;
            }
        }

        return blockpos;
    }


    /**
     * 使用图腾 判断是否成功 并播放动画
     */
    private boolean m_21262_(DamageSource pDamageSource) {
        // Sources tagged f_268738_ never use it. The first hand holding Items.f_42747_ that Forge
        // allows is used: a copy is kept, one item is removed, the value is set to 1 through
        // setHealthTrue, then m_21219_ runs, three effects are added and event 35 is broadcast.
        if (pDamageSource.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        ItemStack itemstack = null;
        for(InteractionHand interactionhand : InteractionHand.values()) {
            ItemStack itemstack1 = this.m_21120_(interactionhand);
            if (itemstack1.m_150930_(Items.f_42747_) && ForgeHooks.onLivingUseTotem(this, pDamageSource, itemstack1, interactionhand)) {
                itemstack = itemstack1.m_41777_();
                itemstack1.m_41774_(1);
                break;
            }
        }
        if (itemstack != null) {
            this.setHealthTrue(1);
            this.m_21219_();
            this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
            this.m_9236_().m_7605_(this, (byte)35);
        }

        return itemstack != null;
    }

    /**
     * 仅在生命值归零时允许移除
     */
    @Override
    public void m_142687_(RemovalReason pReason) {
        // Any reason is dropped while m_21223_ is above zero; the value reaches zero only through
        // setHealthTrue, as in m_6074_ or m_6475_.
        if (this.m_21223_() <= 0) {
            super.m_142687_(pReason);
        }
    }

    /**
     * Runs the parent's setup, then fills the value to m_21233_ through setHealthTrue, since
     * m_21153_ is empty. The given pSpawnData is returned, not the parent's result.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnData, pDataTag);
        this.setHealthTrue(this.m_21233_());
        return pSpawnData;
    }

    @Override
    public boolean m_6072_(){
        return false;
    }
    /**
     * Both effect checks overridden here refuse every instance passed in.
     */
    @Override
    public boolean m_147207_(MobEffectInstance pEffectInstance,@Nullable Entity pEntity){
        return false;
    }
    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance){
        return false;
    }
    /**
     * The effect accessors overridden here report nothing: an empty list, an empty map, false and
     * null.
     */
    @Override
    public Collection<MobEffectInstance> m_21220_(){
        return new ArrayList<>();
    }
    @Override
    public Map<MobEffect, MobEffectInstance> m_21221_(){
        return Maps.newHashMap();
    }
    @Override
    public boolean m_21023_(MobEffect pEffect){
        return false;
    }
    @Override
    @Nullable
    public MobEffectInstance m_21124_(final MobEffect pEffect){
        return null;
    }
    @Override
    protected void m_141973_(MobEffectInstance pEffectInstance, boolean pAdd, @Nullable Entity pEntity) {}

    /**
     * Entity events 67 and 68 start and stop boss music for this entity through BossMusicPlayer;
     * other ids go to the parent.
     */
    @Override
    public void m_7822_(byte pId) {
        if (pId == 67) {
            BossMusicPlayer.playBossMusic(this);
        } else if(pId == 68) {
            BossMusicPlayer.stopBossMusic(this);
        }else{
            super.m_7822_(pId);
        }
    }

    /**
     * After the normal drops, a killing Creeper for which m_32313_ is true has m_32314_ called,
     * and TOGE_HEAD is passed to m_19998_.
     */
    @Override
    protected void m_7472_(DamageSource pDamageSource, int pLooting, boolean pHitByPlayer) {
        super.m_7472_(pDamageSource,pLooting,pHitByPlayer);
        if(pDamageSource.m_7639_() instanceof Creeper creeper){
            if (creeper.m_32313_()) {
                creeper.m_32314_();
                this.m_19998_(TogesItems.TOGE_HEAD.get());
            }
        }
    }
}
