/*
 * Mod entry point: the constructor hands each deferred register (items, creative tabs, data
 * component types, data attachments and loot modifier codecs) to the mod event bus. It then
 * registers exactly one revive handler class on the game event bus.
 */
package net.veltara.sporelives;

import net.veltara.sporelives.compat.RevivePlugin;
import net.veltara.sporelives.event.FallbackReviveTicker;
import net.veltara.sporelives.init.ModDataAttachments;
import net.veltara.sporelives.item.ModCreativeModeTabs;
import net.veltara.sporelives.item.ModItems;
import net.veltara.sporelives.loot.ModLootModifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("sporelives")
public class SporeLives {
    public static final Logger LOGGER = LoggerFactory.getLogger(SporeLives.class);

    public SporeLives(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModDataComponentTypes.register(modEventBus);
        ModDataAttachments.register(modEventBus);
        ModLootModifier.register(modEventBus);

        // The choice is made once, during construction: RevivePlugin when the playerrevive mod is
        // loaded, otherwise FallbackReviveTicker, never both.
        if (ModList.get().isLoaded("playerrevive")) {
            NeoForge.EVENT_BUS.register(RevivePlugin.class);
        } else {
            NeoForge.EVENT_BUS.register(FallbackReviveTicker.class);
        }
    }
}
