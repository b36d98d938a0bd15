// Stand-in for the game's net.minecraft.world.entity.player.Player (plain, not the game).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

/** A named player: equipment from its inventory, abilities, hunger, item cooldowns, and the messages and stats it got. */
public abstract class Player extends LivingEntity {
    static { DefaultAttributes.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22265_()); }
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** Chat lines (m_213846_) and action-bar lines (m_5661_ with true) sent to this player. */
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    /**
     * The game's player keeps none of chat, actionBar or stats, and its base awardStat ignores
     * what it is given; only this stub records messages and stats in these lists.
     */
    public final Map<String, Integer> stats = new HashMap<>();
    public boolean spectator;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    @Override public boolean m_5833_() { return spectator; }
    public boolean m_7500_() { return abilities.f_35937_; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public String m_6302_() { return name; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    public boolean m_36391_(boolean canAlwaysEat) { return canAlwaysEat || abilities.f_35934_ || foodData.m_38721_(); }

    public void m_213846_(Component message) { chat.add(message); }
    public void m_5661_(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
    public void m_36222_(ResourceLocation stat, int amount) { m_36246_(Stats.f_12988_.m_12902_(stat), amount); }
    public void m_36246_(Stat<?> stat) { m_36246_(stat, 1); }
    private void m_36246_(Stat<?> stat, int amount) { stats.merge(stat.toString(), amount, Integer::sum); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : (slot.m_254934_() ? inventory.f_35975_ : inventory.f_35976_).get(slot == EquipmentSlot.OFFHAND ? 0 : slot.m_20749_());
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else (slot.m_254934_() ? inventory.f_35975_ : inventory.f_35976_).set(slot == EquipmentSlot.OFFHAND ? 0 : slot.m_20749_(), stack);
    }

    /** attack: the player's melee hit, with its attack damage. */
    public void m_5706_(Entity target) { if (target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_))) m_21335_(target); }
    /**
     * Only the invulnerable ability is checked here; the game's player also scales damage from
     * mobs by difficulty, down to none on peaceful, and refuses a hit that ends at zero.
     */
    @Override public boolean m_6469_(DamageSource src, float amount) {
        return (!abilities.f_35934_ || src.m_269533_(DamageTypeTags.f_268738_)) && super.m_6469_(src, amount);
    }
    /** A blocked hit of 3 or more wears the shield by 1 + the hit; a broken shield stops being used. */
    @Override protected void m_7909_(float amount) {
        // Unlike the game's player, a shield that breaks here plays no break sound.
        ItemStack shield = f_20935_;
        if (amount >= 3.0F && shield.m_41720_() instanceof ShieldItem) {
            shield.m_41622_(1 + (int) amount, this, p -> {});
            if (shield.m_41619_()) m_5810_();
        }
    }
    @Override protected void m_142642_(DamageSource src, float amount) { m_6844_(EquipmentSlot.HEAD).m_41622_(Math.max(1, (int) (amount / 4.0F)), this, p -> {}); }

    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        foodData.eat(stack.m_41720_(), stack, this);
        return super.m_5584_(level, stack);
    }

    @Override public void m_8119_() {
        f_20885_ = m_146908_();
        super.m_8119_();
        cooldowns.m_41518_();
    }
}
