// Stand-in for the NeoForge loader and the game: loads the mods on the classpath and runs a server, client or data run.
package standin;

import de.maxhenkel.voicechat.api.*;
import de.maxhenkel.voicechat.api.events.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.server.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.registries.DeferredRegister.RegisterEvent;

/** Arguments: server [--mods=a,b] PLAYER... (console commands on standard input), client --username NAME, or data --output DIR.
 * --mods names other mods (playerrevive, voicechat, spore) to count as present; none are by default. */
public final class Launcher {
    public static final Set<String> PRESENT = new HashSet<>();
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Consumer<Object>>> VOICE_LISTENERS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        List<String> words = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("--mods=")) PRESENT.addAll(List.of(arg.substring(7).split(",")));
            else if (!arg.startsWith("--")) words.add(arg);
        }
        String mode = words.remove(0);
        if (mode.equals("server")) console(startServer(words.toArray(String[]::new)), System.in);
        else if (mode.equals("client")) startClient(words.get(0));
        else if (mode.equals("data")) runData(Path.of(words.get(0)));
    }

    public static MinecraftServer startServer(String... players) throws Exception {
        loadMods(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (String player : players) server.login(player);
        return server;
    }

    /** Runs each line as a console command (permission level 4) until the input ends. */
    public static void console(MinecraftServer server, InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.isBlank()) server.runCommand(new CommandSourceStack(server, 4), line.strip().replaceFirst("^/", ""));
        }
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

    /** True when no voice chat plugin cancelled the packet. */
    public static boolean sendVoice(SoundPacketEvent<?> event) {
        VOICE_LISTENERS.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
        return !event.isCancelled();
    }

    /** Loads, once, each classpath folder holding META-INF/neoforge.mods.toml. */
    public static void loadMods(Dist dist) throws Exception {
        if (!MODS.isEmpty()) return;
        Map<String, List<Class<?>>> classes = new HashMap<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            String toml = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[dependencies")[0];
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            List<Class<?>> found = classesIn(Path.of(url.toURI()).getParent().getParent());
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
                if (entry != null && entry.value().equals(mod.getModId()) && List.of(entry.dist()).contains(dist)) construct(type, mod, dist);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(mod.getModId()) && List.of(subscriber.value()).contains(dist)) subscribe(type, mod.getEventBus());
                if (PRESENT.contains("voicechat") && type.isAnnotationPresent(ForgeVoicechatPlugin.class)) {
                    ((VoicechatPlugin) type.getConstructor().newInstance()).registerEvents(new EventRegistration() {
                        public <T> void registerEvent(Class<T> eventClass, Consumer<T> listener) {
                            VOICE_LISTENERS.computeIfAbsent(eventClass, key -> new ArrayList<>()).add(event -> listener.accept(eventClass.cast(event)));
                        }
                    });
                }
            }
        }
        MODS.values().forEach(mod -> mod.getEventBus().post(new RegisterEvent()));
    }

    private static List<Class<?>> classesIn(Path root) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                found.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
            }
        }
        return found;
    }

    private static void construct(Class<?> type, ModContainer mod, Dist dist) throws Exception {
        Constructor<?> constructor = type.getConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? mod.getEventBus() : p == ModContainer.class ? mod : dist).toArray());
    }

    /** An IModBusEvent listener goes on the mod bus, any other on NeoForge.EVENT_BUS. */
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
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
