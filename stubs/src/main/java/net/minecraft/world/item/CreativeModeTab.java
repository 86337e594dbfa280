// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;

public record CreativeModeTab(Supplier<ItemStack> icon, Component getDisplayName, DisplayItemsGenerator generator) {
    public static Builder builder() { return new Builder(null, null, null); }
    public ItemStack getIconItem() { return icon.get(); }

    /**
     * Runs the generator on each call with null parameters; Minecraft returns items built earlier
     * by buildContents.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(null, item -> items.add(new ItemStack(item.get())));
        return items;
    }

    public interface Output { void accept(Supplier<? extends Item> item); }
    public interface DisplayItemsGenerator { void accept(Object parameters, Output output); }

    public record Builder(Supplier<ItemStack> icon, Component title, DisplayItemsGenerator items) {
        public Builder icon(Supplier<ItemStack> icon) { return new Builder(icon, title, items); }
        public Builder title(Component title) { return new Builder(icon, title, items); }
        public Builder displayItems(DisplayItemsGenerator items) { return new Builder(icon, title, items); }
        public CreativeModeTab build() { return new CreativeModeTab(icon, title, items); }
    }
}
