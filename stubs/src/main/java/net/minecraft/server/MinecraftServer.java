// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.scores.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.loot.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.registries.*;

public class MinecraftServer {
    private final Level overworld = new Level(false);
    private final Scoreboard scoreboard = new Scoreboard();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    public final List<String> output = new ArrayList<>();

    public Level overworld() { return overworld; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public PlayerList getPlayerList() { return playerList; }
    public void log(String line) { output.add(line); System.out.println(line); }

    /**
     * Loads global loot modifiers straight from classpath JSON, then posts ServerStartedEvent
     * before RegisterCommandsEvent; Minecraft registers commands during resource loading, before
     * the server has started.
     */
    public void start() throws IOException {
        var codecs = BuiltInRegistries.registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        ClassLoader loader = getClass().getClassLoader();
        for (URL list : Collections.list(loader.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            for (JsonElement entry : read(list.openStream()).getAsJsonArray("entries")) {
                ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                JsonObject json = read(loader.getResourceAsStream("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"));
                lootModifiers.add(codecs.get(ResourceLocation.parse(json.get("type").getAsString())).decode(json));
            }
        }
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private static JsonObject read(InputStream in) { return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject(); }

    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, name);
        playerList.getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer player = new ServerPlayer(this, dead.getScoreboardName());
        player.getTags().addAll(dead.getTags());
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        playerList.getPlayers().set(playerList.getPlayers().indexOf(dead), player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /**
     * Only players tick here; Minecraft also ticks levels and their other entities.
     */
    public void tick() { List.copyOf(playerList.getPlayers()).forEach(ServerPlayer::tick); }

    public int runCommand(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (CommandDispatcher.CommandSyntaxException e) {
            log(e.getMessage());
            return 0;
        }
    }

    public ObjectArrayList<ItemStack> rollLoot(ResourceLocation table, ObjectArrayList<ItemStack> loot) {
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, new LootContext(table));
        return loot;
    }

    public class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() { return players; }
        public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
        public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null); }
        /**
         * Only logs the text; Minecraft also delivers the message to each player, and overlay puts
         * it on the action bar.
         */
        public void broadcastSystemMessage(Component message, boolean overlay) { log(message.getString()); }
    }
}
