/*
 * With playerrevive marked present, an infected player at zero lives is cured only by a
 * ReviveCompleteEvent. Holding a cure for a hundred ticks with a target set changes nothing, and a
 * revive of an unrelated player leaves the cure in place. A revive of the infected player gives
 * one life and uses up the cure.
 */
package net.veltara.sporelives;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.veltara.sporelives.init.*;
import net.veltara.sporelives.item.*;
import org.junit.jupiter.api.*;
import standin.*;
import team.creative.playerrevive.api.event.*;

/** PlayerRevive present, in a JVM of its own. */
class PlayerReviveTest {
    @Test
    void reviveWithACureCuresTheInfected() throws Exception {
        // Must be added before startServer, because the mod constructor reads the loaded-mod list
        // once to pick its revive handler.
        Launcher.PRESENT.add("playerrevive");
        MinecraftServer server = Launcher.startServer();
        ServerPlayer reviver = server.login("Ann"), infected = server.login("Ben");
        infected.setData(ModDataComponentTypes.PLAYER_LIVES.get(), 0);
        ItemStack cure = new ItemStack(ModItems.CURE.get());
        // Slot 40 of the player inventory is the offhand.
        reviver.getInventory().setItem(40, cure);
        assertEquals(InteractionResult.PASS, reviver.interactOn(infected, InteractionHand.OFF_HAND));
        reviver.startUsingItem(InteractionHand.OFF_HAND);
        reviver.setData(ModDataAttachments.TARGET_PLAYER_UUID.get(), infected.getStringUUID());
        for (int tick = 0; tick < 100; tick++) server.tick();
        assertEquals(0, infected.getData(ModDataComponentTypes.PLAYER_LIVES.get()));
        NeoForge.EVENT_BUS.post(new ReviveCompleteEvent(reviver, server.login("Cy")));
        assertEquals(1, cure.getCount());
        NeoForge.EVENT_BUS.post(new ReviveCompleteEvent(reviver, infected));
        assertTrue(infected.getData(ModDataComponentTypes.PLAYER_LIVES.get()) == 1 && cure.isEmpty());
    }
}
