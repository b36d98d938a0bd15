// Stand-in for the game's net.minecraft.world.item.ItemStack (plain, not the game).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** A count of one item, with its damage and tag. */
public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count, damage;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty. */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    /** getItem: air when empty. */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    /** is. */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** getCount. */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount. */
    public void m_41764_(int n) { count = n; }
    /** grow. */
    public void m_41769_(int n) { m_41764_(count + n); }
    /** shrink. */
    public void m_41774_(int n) { m_41769_(-n); }

    /** split: takes up to n off this stack into a new one. */
    public ItemStack m_41620_(int n) {
        ItemStack part = m_255036_(Math.min(n, count));
        m_41774_(part.count);
        return part;
    }

    /** copy. */
    public ItemStack m_41777_() { return m_255036_(count); }

    /** copyWithCount. */
    public ItemStack m_255036_(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, n);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** getTag. */
    @Nullable public CompoundTag m_41783_() { return tag; }

    /** isDamageableItem. */
    public boolean m_41763_() { return !m_41619_() && item.m_41465_(); }
    /** setDamageValue. */
    public void m_41721_(int d) { damage = Math.max(0, d); }
    /** getMaxDamage. */
    public int m_41776_() { return m_41720_().m_41462_(); }

    /** hurtAndBreak: wears the stack; when worn out it loses one item and onBroken runs. Creative players do not wear it. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this also wears the stack on the client side, and no Unbreaking roll
        // lowers the amount before the break check.
        if (!m_41763_() || entity instanceof Player p && p.m_150110_().f_35937_) return;
        m_41721_(damage + amount);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** isEdible. */
    public boolean m_41614_() { return m_41720_().m_41472_(); }
    /** getUseDuration. */
    public int m_41779_() { return m_41720_().m_8105_(this); }
    /** use. */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    /** useOn. */
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); }
    /** getHoverName. */
    public Component m_41786_() { return Component.m_237115_(m_41720_().m_5524_()); }
    /** getTooltipLines: the name, then the item's own lines. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Only the name and the item's own lines appear; the game also adds enchantment, attribute
        // and advanced-flag lines.
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }
    /** finishUsingItem. */
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    /** releaseUsing. */
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) { m_41720_().m_5551_(this, level, entity, timeLeft); }

    // Forge additions.
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }
    public boolean canWalkOnPowderedSnow(LivingEntity wearer) { return m_41720_().canWalkOnPowderedSnow(this, wearer); }
    public boolean canEquip(EquipmentSlot slot, Entity entity) { return !m_41619_() && m_41720_().canEquip(this, slot, entity); }

    /**
     * This prints the description id, where the game prints the item's registry path.
     */
    @Override public String toString() { return m_41613_() + " " + m_41720_().m_5524_(); }
}
