// Stand-in for the game's net.minecraft.world.item.Items (plain, not the game).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under minecraft:<name>. */
public class Items {
    /**
     * Apart from bow, every item here is a plain Item, so stone_sword, flint_and_steel and
     * carrot_on_a_stick have none of the game's sword, fire-lighting or steering behaviour.
     */
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42415_ = reg("diamond", new Item(new Item.Properties()));
    public static final Item f_42425_ = reg("stone_sword", new Item(new Item.Properties().m_41503_(131)));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42411_ = reg("bow", new BowItem(new Item.Properties().m_41503_(384)));
    public static final Item f_42412_ = reg("arrow", new Item(new Item.Properties()));
    public static final Item f_42619_ = reg("carrot", food(3, 0.6F));
    public static final Item f_42620_ = reg("potato", food(1, 0.3F));
    public static final Item f_42732_ = reg("beetroot", food(1, 0.6F));
    public static final Item f_42500_ = reg("bone", new Item(new Item.Properties()));
    public static final Item f_42684_ = reg("carrot_on_a_stick", new Item(new Item.Properties().m_41503_(25)));
    public static final Item f_42747_ = reg("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_220216_ = reg("echo_shard", new Item(new Item.Properties()));
    public static final Item f_42409_ = reg("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));

    private static Item food(int nutrition, float saturation) {
        return new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_()));
    }

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
