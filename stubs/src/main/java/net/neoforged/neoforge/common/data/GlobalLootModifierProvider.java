// Stand-in for NeoForge.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.data.DataGenerator.Provider;
import net.neoforged.neoforge.common.loot.*;
import net.neoforged.neoforge.registries.*;

public abstract class GlobalLootModifierProvider implements Provider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    /**
     * The registries argument is ignored here; NeoForge builds its JSON encoding on these
     * registries.
     */
    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();
    protected void add(String modifierPath, IGlobalLootModifier instance) { toSerialize.put(modifierPath, instance); }

    @Override
    @SuppressWarnings("unchecked")
    public void run() throws IOException {
        start();
        Path data = output.getOutputFolder().resolve("data");
        JsonArray entries = new JsonArray();
        for (var entry : toSerialize.entrySet()) {
            var codec = (MapCodec<IGlobalLootModifier>) entry.getValue().codec();
            JsonObject json = new JsonObject();
            json.addProperty("type", BuiltInRegistries.registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getKey(codec).toString());
            codec.encode(entry.getValue(), json);
            Provider.save(json, data.resolve(modid + "/loot_modifiers/" + entry.getKey() + ".json"));
            entries.add(modid + ":" + entry.getKey());
        }
        JsonObject global = new JsonObject();
        global.addProperty("replace", false);
        global.add("entries", entries);
        Provider.save(global, data.resolve("neoforge/loot_modifiers/global_loot_modifiers.json"));
    }
}
