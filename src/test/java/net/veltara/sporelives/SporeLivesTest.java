/*
 * Starts a client with voicechat marked present, plus one shared server. It then checks the mod
 * through commands, posted events, ticks and item use: life counting between 0 and 3, infection
 * and its marks, the life and cure items, the fallback cure, the creative tab, the warden loot
 * modifier, data generation output and voice filtering. Results are read from each command's
 * return value and from the last logged output line.
 */
package net.veltara.sporelives;

import static org.junit.jupiter.api.Assertions.*;

import de.maxhenkel.voicechat.api.events.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.scores.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.veltara.sporelives.init.*;
import net.veltara.sporelives.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import standin.*;

/** A client, voice chat present, with a server; each test has its own players. */
class SporeLivesTest {
    /**
     * Receives stderr only while the client starts, so it holds the client setup messages checked
     * later.
     */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Shared by every test, so players, scores, teams and output persist between tests; each test
     * therefore logs in names no other test uses.
     */
    static final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void start() throws Exception {
        PrintStream err = System.err;
        // Autoflush, so each write lands in log before stderr is restored.
        System.setErr(new PrintStream(log, true));
        Launcher.PRESENT.add("voicechat");
        Launcher.startClient("Steve");
        System.setErr(err);
        // The server starts after stderr is restored, so its output stays out of log.
        server.start();
    }

    static ResourceLocation id(String namespace, String path) { return ResourceLocation.fromNamespaceAndPath(namespace, path); }
    /**
     * Permission 4 passes the lives command's requirement; at 0 the literal is skipped and
     * dispatch reports Unknown command. Returns the command's int result.
     */
    static int run(String command) { return server.runCommand(new CommandSourceStack(server, 4), command); }
    /**
     * Newest line the server logged, where command feedback and errors appear, as commandErrors
     * shows.
     */
    static String last() { return server.output.get(server.output.size() - 1); }
    static int lives(Entity player) { return player.getData(ModDataComponentTypes.PLAYER_LIVES.get()); }
    /**
     * Counts overworld entities; tests compare the count before and after a step to see one
     * dropped item.
     */
    static int drops() { return server.overworld().entities.size(); }
    /**
     * Uses the given stack as if it were held in the main hand, whatever slot it sits in.
     */
    static InteractionResult use(ItemStack stack, ServerPlayer player) { return stack.use(player.level(), player, InteractionHand.MAIN_HAND).getResult(); }

    static ServerPlayer infectedPlayer(String name) {
        ServerPlayer player = server.login(name);
        // Setting 0 through the command makes the player infected, as the set test confirms.
        run("lives set " + name + " 0");
        return player;
    }

    /** Team, tag, effects and armor agree. */
    static boolean infected(ServerPlayer player) {
        // The tag is the reference, and every other mark must match it or the assertion fails the
        // test: spore_dead team membership, the strength effect, and armor of exactly 20 when
        // tagged or 0 when not.
        boolean tagged = player.getTags().contains("sporelives_infected");
        assertEquals(tagged, server.getScoreboard().getPlayerTeam("spore_dead").getPlayers().contains(player.getScoreboardName()));
        assertEquals(tagged, player.getEffect(MobEffects.DAMAGE_BOOST) != null);
        assertEquals(tagged ? 20 : 0, player.getAttribute(Attributes.ARMOR).getValue());
        return tagged;
    }

    @Test
    void loadRegistersTheItems() {
        // Resolving sporelives:warden_hearth must give the very object that ModItems registered.
        assertSame(ModItems.WARDEN_HEARTH.get(), BuiltInRegistries.ITEM.get(id("sporelives", "warden_hearth")));
    }

    @Test
    void clientRegistersConfigScreenAndLogsTheUser() {
        // Both lines come from client setup while stderr went to log; Steve is the name passed to
        // startClient.
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP") && log.toString().contains("MINECRAFT NAME >> Steve"));
        ModContainer mod = Launcher.MODS.get("sporelives");
        // The config screen factory registered on the mod container must build a
        // ConfigurationScreen bound to that same container.
        assertSame(mod, ((ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null)).mod());
    }

    @Test
    void serverStartMakesObjectiveAndTeamOnce() {
        // After the started event, spore_lives is the tab-list objective and spore_dead has a
        // color set.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        assertEquals("spore_lives", server.getScoreboard().getDisplayObjective(DisplaySlot.LIST).getName());
        assertNotNull(server.getScoreboard().getPlayerTeam("spore_dead").getColor());
    }

    @Test
    void check() {
        server.login("Cora");
        // A fresh player has 3 lives, and check returns that count as well as logging it.
        assertEquals(3, run("lives check Cora"));
        assertEquals("Cora currently has 3 lives.", last());
    }

    @Test
    void addIsCappedAtThree() {
        ServerPlayer player = infectedPlayer("Abe");
        // 0 + 1 = 1, which lifts the infection.
        run("lives add Abe 1");
        assertFalse(infected(player));
        // 1 + 3 would be 4, but both the result and the spore_lives score stop at 3.
        assertEquals(3, run("lives add Abe 3"));
        assertEquals(3, server.getScoreboard().getOrCreatePlayerScore(player::getScoreboardName, server.getScoreboard().getObjective("spore_lives")).get());
    }

    @Test
    void removeIsFlooredAtZeroAndInfects() {
        ServerPlayer player = server.login("Rex");
        // 3 - 2 = 1; removing 3 more floors at 0, not -2, and reaching 0 infects.
        run("lives remove Rex 2");
        assertEquals(0, run("lives remove Rex 3"));
        assertTrue(infected(player));
    }

    @Test
    void set() {
        ServerPlayer player = infectedPlayer("Sol");
        assertTrue(infected(player));
        assertEquals(2, run("lives set Sol 2"));
        assertFalse(infected(player));
    }

    @Test
    void commandErrors() {
        server.login("Eve");
        // Permission 0 fails the requirement, so no node matches.
        server.runCommand(new CommandSourceStack(server, 0), "lives check Eve");
        assertEquals("Unknown command", last());
        // 4 is above the argument's maximum of 3, so parsing fails with the integer range message.
        run("lives add Eve 4");
        assertEquals("Integer must not be more than 3, found 4", last());
        // The name parses as a word, but no logged-in player has it.
        run("lives check Nobody");
        assertEquals("No player was found", last());
    }

    @Test
    void loginResyncsSavedLives() {
        ServerPlayer player = server.login("Liv");
        // Set directly, skipping the command, so no infection marks exist until the login event
        // resyncs them from the saved value.
        player.setData(ModDataComponentTypes.PLAYER_LIVES.get(), 0);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertTrue(infected(player));
    }

    @Test
    void deathTakesALifeAndTheLastInfects() {
        ServerPlayer player = server.login("Dee");
        player.getInventory().add(new ItemStack(ModItems.CURE.get()));
        player.die(null);
        // Two deaths from 3 leave 1 life.
        player.die(null);
        assertEquals("[Dee] You have lost a life. Lives remaining: 1", last());
        int dropped = drops();
        player.die(null);
        player.die(null);
        // Two more deaths pass 0, and the newest message is the infection notice.
        assertEquals("Dee has lost all their lives and was infected!", last());
        // The inventory is cleared and exactly one more entity exists, from the single cure stack.
        assertTrue(player.getInventory().isEmpty() && drops() == dropped + 1 && infected(player));
    }

    @Test
    void respawnKeepsLivesAndInfection() {
        // Infection survives the respawn.
        assertTrue(infected(server.respawn(infectedPlayer("Ray"))));
    }

    @Test
    void infectedTickFeedsAndEmptiesInventory() {
        ServerPlayer player = infectedPlayer("Tia");
        player.getFoodData().setFoodLevel(4);
        player.getInventory().setItem(40, new ItemStack(ModItems.CURE.get()));
        int dropped = drops();
        // One tick sets food to 20 and saturation to 0, and drops the offhand cure as one entity.
        server.tick();
        assertTrue(player.getFoodData().getFoodLevel() == 20 && player.getFoodData().getSaturationLevel() == 0 && drops() == dropped + 1);
    }

    @Test
    void infectedCannotPickUpOrWearArmor() {
        ServerPlayer living = server.login("Pia"), infected = infectedPlayer("Ian");
        ItemEntity item = new ItemEntity(server.overworld(), new ItemStack(ModItems.LIFE.get()));
        // The infected player's touch leaves the item on the ground; the living player then takes
        // it.
        item.playerTouch(infected);
        item.playerTouch(living);
        assertTrue(infected.getInventory().isEmpty() && !living.getInventory().isEmpty());
        int dropped = drops();
        // Equipping armor on the infected player drops it instead: the head slot stays empty and
        // one entity appears.
        infected.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.WARDEN_HEARTH.get()));
        assertTrue(infected.getItemBySlot(EquipmentSlot.HEAD).isEmpty() && drops() == dropped + 1);
    }

    @Test
    void infectedAttacksAndSporeTargets() {
        ServerPlayer attacker = infectedPlayer("Ada"), living = server.login("Leo"), other = infectedPlayer("Oz");
        Mob sporeMob = new Mob(new EntityType<>(), server.overworld());
        // The mob's type is registered as spore:infector before the attacks and target checks
        // below.
        BuiltInRegistries.ENTITY_TYPE.register(id("spore", "infector"), sporeMob.getType());
        // This attack comes before spore:mycelium_ef exists, and the next assertion shows it
        // applied no effect.
        attacker.attack(living);
        var mycelium = BuiltInRegistries.MOB_EFFECT.register(id("spore", "mycelium_ef"), new MobEffect());
        assertNull(living.getEffect(mycelium));
        for (LivingEntity victim : List.of(living, other, sporeMob)) attacker.attack(victim);
        // Only the living victim gets the effect; neither the other infected player nor the spore
        // mob does.
        assertTrue(living.getEffect(mycelium) != null && other.getEffect(mycelium) == null && sporeMob.getEffect(mycelium) == null);
        sporeMob.setTarget(other);
        // The spore mob drops an infected target but keeps a living one.
        assertNull(sporeMob.getTarget());
        sporeMob.setTarget(living);
        assertSame(living, sporeMob.getTarget());
    }

    @Test
    void lifeItem() {
        ServerPlayer player = server.login("Lu");
        run("lives set Lu 2");
        ItemStack life = new ItemStack(ModItems.LIFE.get(), 2);
        player.getInventory().setItem(0, life);
        // At 2 lives the first use consumes one item and gives the third life; the second use
        // fails at the cap.
        assertEquals(InteractionResult.CONSUME, use(life, player));
        assertEquals(InteractionResult.FAIL, use(life, player));
        run("lives set Lu 0");
        // At 0 lives the player is infected, and use fails too.
        assertEquals(InteractionResult.FAIL, use(life, player));
        run("lives set Lu 1");
        player.getAbilities().instabuild = true;
        // In creative (instabuild), use at 1 life gives a second life without using up the item,
        // so the count stays at the 1 left from the first use.
        use(life, player);
        assertTrue(lives(player) == 2 && life.getCount() == 1);
        List<Component> tooltip = new ArrayList<>();
        life.getItem().appendHoverText(life, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("Use to gain a life, up to 3.", tooltip.get(0).getString());
    }

    @Test
    void fallbackCureHeldAHundredTicks() {
        ServerPlayer rescuer = server.login("Max"), target = infectedPlayer("Tom");
        ItemStack cure = new ItemStack(ModItems.CURE.get());
        rescuer.getInventory().setItem(0, cure);
        // Interacting with the target starts the fallback cure; releasing after 50 ticks clears
        // both attachments.
        rescuer.interactOn(target, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 50; tick++) server.tick();
        rescuer.releaseUsingItem();
        assertTrue(rescuer.getData(ModDataAttachments.REVIVE_TIMER.get()) == 0 && rescuer.getData(ModDataAttachments.TARGET_PLAYER_UUID.get()).isEmpty());
        rescuer.interactOn(target, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 99; tick++) server.tick();
        // 99 ticks are not enough; the 100th cures: one life, no infection, the cure used up and
        // the target told who cured them.
        assertEquals(0, lives(target));
        server.tick();
        assertTrue(lives(target) == 1 && !infected(target) && cure.isEmpty());
        assertEquals("[Tom] You have been cured by Max!", last());
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB).get(id("sporelives", "sorelives_tab"));
        // Display order must be cure, warden hearth, life, and the icon is the life item.
        assertEquals(List.of(ModItems.CURE.get(), ModItems.WARDEN_HEARTH.get(), ModItems.LIFE.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(ModItems.LIFE.get(), tab.getIconItem().getItem());
        assertEquals("Spore Lives", tab.getDisplayName().getString());
    }

    @Test
    void wardenLootGainsAHearth() {
        // From an empty start the warden table gains exactly the hearth, while zombie loot stays
        // empty, so the modifier's conditions pick the table.
        var loot = server.rollLoot(id("minecraft", "entities/warden"), new ObjectArrayList<>());
        assertEquals(List.of(ModItems.WARDEN_HEARTH.get()), loot.stream().map(ItemStack::getItem).toList());
        assertTrue(server.rollLoot(id("minecraft", "entities/zombie"), new ObjectArrayList<>()).isEmpty());
    }

    @Test
    void dataRunWritesTheShippedLootModifiers(@TempDir Path output) throws Exception {
        // Each shipped file under src/generated/resources must match the file the data run wrote
        // at the same relative path; extra output files are not checked.
        Launcher.runData(output);
        Path shipped = Path.of("src/generated/resources");
        for (Path file : Files.walk(shipped).filter(Files::isRegularFile).toList()) {
            assertEquals(Files.readString(file), Files.readString(output.resolve(shipped.relativize(file))));
        }
    }

    @Test
    void voiceIsSeparatedAcrossInfection() {
        ServerPlayer living = server.login("Vi"), other = server.login("Val"), infected = infectedPlayer("Vex");
        // Packets between a living and an infected player are refused in either direction and for
        // both packet kinds; living to living passes, and a null sender is let through.
        assertFalse(Launcher.sendVoice(new EntitySoundPacketEvent(() -> () -> living, () -> () -> infected)));
        assertFalse(Launcher.sendVoice(new StaticSoundPacketEvent(() -> () -> infected, () -> () -> living)));
        assertTrue(Launcher.sendVoice(new EntitySoundPacketEvent(() -> () -> living, () -> () -> other)));
        assertTrue(Launcher.sendVoice(new StaticSoundPacketEvent(null, () -> () -> infected)));
    }
}
