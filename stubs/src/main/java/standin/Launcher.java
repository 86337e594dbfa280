// Stand-in for the NeoForge loader and the game: loads the mods on the classpath and runs a server, client or data run.
package standin;

import de.maxhenkel.voicechat.api.*;
import de.maxhenkel.voicechat.api.events.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.regex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

/** Arguments: server PLAYER... (then console commands), client --username NAME, or data --output DIR; --mods=a,b counts other
 * mods (playerrevive, voicechat, spore) as present. */
public final class Launcher {
    public static final Set<String> PRESENT = new HashSet<>();
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Consumer<SoundPacketEvent<?>>>> VOICE_LISTENERS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        List<String> words = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("--mods=")) PRESENT.addAll(List.of(arg.substring(7).split(",")));
            else if (!arg.startsWith("--")) words.add(arg);
        }
        String mode = words.remove(0);
        if (mode.equals("client")) startClient(words.get(0));
        else if (mode.equals("data")) runData(Path.of(words.get(0)));
        else {
            MinecraftServer server = startServer(words.toArray(String[]::new));
            BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = console.readLine()) != null; ) {
                if (!line.isBlank()) server.runCommand(new CommandSourceStack(server, 4), line.strip().replaceFirst("^/", ""));
            }
        }
    }

    public static MinecraftServer startServer(String... players) throws Exception {
        loadMods(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (String player : players) server.login(player);
        return server;
    }

    public static void startClient(String userName) throws Exception {
        new Minecraft(new Minecraft.User(userName));
        loadMods(Dist.CLIENT);
        MODS.values().forEach(mod -> mod.getEventBus().post(new FMLClientSetupEvent()));
    }

    public static void runData(Path output) throws Exception {
        loadMods(Dist.DEDICATED_SERVER);
        DataGenerator generator = new DataGenerator(output);
        MODS.values().forEach(mod -> mod.getEventBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(BuiltInRegistries.ACCESS))));
        generator.run();
    }

    public static boolean sendVoice(SoundPacketEvent<?> event) {
        VOICE_LISTENERS.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
        return !event.isCancelled();
    }

    /** Loads, once, each classpath folder holding META-INF/neoforge.mods.toml. */
    public static void loadMods(Dist dist) throws Exception {
        if (!MODS.isEmpty()) return;
        Map<String, List<Class<?>>> classes = new HashMap<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Class<?>> found = new ArrayList<>();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                found.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
            }
            // Reads modId only before the first dependencies table, while FML parses the whole
            // TOML file.
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(url.toURI())).split("\\[\\[dependencies")[0]);
            while (modId.find()) {
                MODS.put(modId.group(1), new ModContainer(modId.group(1), BusBuilder.builder().markerType(IModBusEvent.class).build()));
                classes.put(modId.group(1), found);
            }
        }
        Set<String> present = new HashSet<>(PRESENT);
        present.addAll(MODS.keySet());
        ModList.of(present);
        for (ModContainer mod : MODS.values()) {
            for (Class<?> type : classes.get(mod.getModId())) {
                Mod entry = type.getAnnotation(Mod.class);
                if (entry != null && entry.value().equals(mod.getModId()) && List.of(entry.dist()).contains(dist)) {
                    // Takes the first public constructor and hands the Dist to any other parameter
                    // type; FML requires exactly one public constructor and rejects unsupported
                    // parameter types.
                    Constructor<?> constructor = type.getConstructors()[0];
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? mod.getEventBus() : p == ModContainer.class ? mod : dist).toArray());
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(mod.getModId()) && List.of(subscriber.value()).contains(dist)) subscribe(type, mod.getEventBus());
                if (PRESENT.contains("voicechat") && type.isAnnotationPresent(ForgeVoicechatPlugin.class)) {
                    ((VoicechatPlugin) type.getConstructor().newInstance()).registerEvents((event, listener) -> VOICE_LISTENERS.computeIfAbsent(event, key -> new ArrayList<>()).add(listener));
                }
            }
        }
        // Posts one RegisterEvent per mod bus with no registry key, while NeoForge posts one per
        // registry.
        MODS.values().forEach(mod -> mod.getEventBus().post(new RegisterEvent()));
    }

    /** A static listener of an IModBusEvent goes on the mod bus, any other on NeoForge.EVENT_BUS. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class event = method.getParameterTypes()[0];
            method.setAccessible(true);
            (IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS).addListener(subscribe.priority(), subscribe.receiveCanceled(), event, posted -> {
                try {
                    method.invoke(null, posted);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            });
        }
    }
}
