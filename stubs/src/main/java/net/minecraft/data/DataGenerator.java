// Stand-in for Minecraft.
package net.minecraft.data;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<Provider> providers = new ArrayList<>();

    public DataGenerator(Path output) { packOutput = new PackOutput(output); }
    public PackOutput getPackOutput() { return packOutput; }
    public <T extends Provider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }
    public void run() throws IOException { for (Provider provider : providers) provider.run(); }

    public interface Provider {
        void run() throws IOException;

        /**
         * This always writes the file, while Minecraft skips unchanged files by way of a hash
         * cache.
         */
        static void save(JsonElement json, Path path) throws IOException {
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        }
    }
}
