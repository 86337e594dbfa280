/*
 * Client-only entry point for the sporelives mod, constructed only on the client distribution. Its
 * constructor registers NeoForge's built-in ConfigurationScreen as the factory for the mod's
 * config screen. The client setup handler writes two info lines to SporeLives.LOGGER, the second
 * containing the signed-in user's name.
 */
package net.veltara.sporelives;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "sporelives", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "sporelives", value = Dist.CLIENT)
public class SporeLivesClient {


    public SporeLivesClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {

        SporeLives.LOGGER.info("HELLO FROM CLIENT SETUP");
        SporeLives.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
