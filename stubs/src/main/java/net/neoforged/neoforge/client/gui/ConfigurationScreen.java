// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.*;

/**
 * A plain record here, not a Screen as in NeoForge.
 */
public record ConfigurationScreen(ModContainer mod, Object parent) {}
