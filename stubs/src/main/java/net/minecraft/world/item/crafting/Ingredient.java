// Stand-in for the game's net.minecraft.world.item.crafting.Ingredient (plain, not the game).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A set of items a stack may be made of. */
public class Ingredient implements Predicate<ItemStack> {
    /**
     * An empty set matches nothing; the game's matches an empty stack.
     */
    private final Set<Item> items;

    private Ingredient(Set<Item> items) { this.items = items; }

    /** of: any of these stacks' items. */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).collect(Collectors.toSet()));
    }

    /** of: any of these items. */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).collect(Collectors.toSet()));
    }

    /** True for a non-empty stack of one of the items. */
    @Override public boolean test(@Nullable ItemStack stack) { return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_()); }
}
