/*
 * Declares the mod's three items in a deferred item register under the "sporelives" namespace;
 * register must be called with the mod event bus so the suppliers run during registry setup.
 */
package net.veltara.sporelives.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("sporelives");

    /**
     * Each .get() on these DeferredItems is valid only after registration has run.
     */
    public static final DeferredItem<Item> LIFE = ITEMS.register("life",
            () -> new LifeItem(new Item.Properties()));

    public static final DeferredItem<Item> WARDEN_HEARTH = ITEMS.register("warden_hearth",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CURE = ITEMS.register("cure",
            () -> new CureItem(new Item.Properties().stacksTo(1)));

    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }

}
