// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;

public record CommandSourceStack(MinecraftServer getServer, int permission) {
    public boolean hasPermission(int level) { return permission >= level; }
    /**
     * Ignores broadcastToAdmins; the game also notifies operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { getServer.log(message.get().getString()); }
}
