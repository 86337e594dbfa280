/*
 * During a data run, the gather-data handler adds the global loot modifier provider to the
 * generator, only when server data is requested, passing it the pack output and the registry
 * lookup provider.
 */
package net.veltara.sporelives.datagen;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "sporelives")
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ModGlobalLootModifierProvider(generator.getPackOutput(), event.getLookupProvider()));
    }
}
