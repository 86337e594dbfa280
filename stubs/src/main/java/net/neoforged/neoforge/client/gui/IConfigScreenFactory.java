// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.*;

public interface IConfigScreenFactory extends ModContainer.IExtensionPoint {
    /**
     * Object stands in for NeoForge's Screen, both as result and as argument.
     */
    Object createScreen(ModContainer container, Object modListScreen);
}
