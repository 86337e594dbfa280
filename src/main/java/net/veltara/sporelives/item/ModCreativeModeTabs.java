/*
 * Registers one creative inventory tab for the mod under the "sporelives" namespace, showing the
 * life item as its icon. Register must be given the mod event bus during setup, or the tab is
 * never added.
 */
package net.veltara.sporelives.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "sporelives");

    /**
     * The icon and contents are suppliers read when the tab is built or shown, so the DeferredItem
     * values resolve after item registration rather than at class load.
     */
    public static final Supplier<CreativeModeTab> SPORELIVES_TAB = CREATIVE_MODE_TAB.register("sorelives_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.LIFE.get()))
                    .title(Component.translatable("creativetab.sporelives.sporelives_all"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Items appear in the tab in this order: cure, warden hearth, life.
                        output.accept(ModItems.CURE);
                        output.accept(ModItems.WARDEN_HEARTH);
                        output.accept(ModItems.LIFE);
                    }).build());

    public static void register(IEventBus eventbus){
        CREATIVE_MODE_TAB.register(eventbus);
    }
}
