// Stand-in for Minecraft; an empty stack has no item.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * An empty stack gives null here; Minecraft returns the air item.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
}
