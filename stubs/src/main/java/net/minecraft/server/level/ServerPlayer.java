// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, String name) { super(server.overworld(), name); this.server = server; }
    /**
     * Logged here, never sent to a client.
     */
    @Override
    public void sendSystemMessage(Component message) { server.log("[" + getScoreboardName() + "] " + message.getString()); }
}
