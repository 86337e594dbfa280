// Stand-in for Minecraft; translates from the en_us lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.*;

public record Component(String text, boolean translatable) {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    /**
     * Formats are ignored here; Minecraft applies them to the component's style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }

    public String getString() {
        String[] parts = text.split("\\.");
        if (!translatable || parts.length < 2) return text;
        JsonObject language = LANGUAGES.computeIfAbsent(parts[1], Component::load);
        return language.has(text) ? language.get(text).getAsString() : text;
    }

    private static JsonObject load(String namespace) {
        InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }
}
