/*
 * Simple Voice Chat plugin that stops voice audio between players whose life state differs.
 * Players at zero or fewer lives hear only each other, and players with lives hear only each
 * other. Each entity and static sound packet is checked against both players' PLAYER_LIVES data
 * and cancelled when they fall on opposite sides.
 */
package net.veltara.sporelives.compat;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.SoundPacketEvent;
import de.maxhenkel.voicechat.api.events.StaticSoundPacketEvent;

import net.veltara.sporelives.ModDataComponentTypes;
import net.minecraft.server.level.ServerPlayer;

@ForgeVoicechatPlugin
public class TeamVoicePlugin implements VoicechatPlugin {

    private static final String ISOLATED_TEAM_NAME = "spore_dead";

    @Override
    public String getPluginId() {
        return "neoforge_team_voice_isolation";
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        // Entity-bound and static packets share one filter; other sound packet types are not
        // registered here, so they pass through unchecked.
        registration.registerEvent(EntitySoundPacketEvent.class, this::onPlayerAudio);
        registration.registerEvent(StaticSoundPacketEvent.class, this::onPlayerAudio);
    }

    private void onPlayerAudio(SoundPacketEvent<?> event) {

        // A packet without both a sender and a receiver connection is left alone, as is one whose
        // player cannot be resolved below.
        if (event.getSenderConnection() == null || event.getReceiverConnection() == null) return;

        ServerPlayer sender = (ServerPlayer) event.getSenderConnection().getPlayer().getPlayer();
        ServerPlayer receiver = (ServerPlayer) event.getReceiverConnection().getPlayer().getPlayer();

        if (sender == null || receiver == null) {

            return;
        }

        int senderlives = sender.getData(ModDataComponentTypes.PLAYER_LIVES.get());
        int receiverlives = receiver.getData(ModDataComponentTypes.PLAYER_LIVES.get());

        boolean isSenderInfected = (senderlives <= 0);
        boolean isReceiverInfected = (receiverlives <= 0);

        // For example, sender at 0 lives and receiver at 2 gives true versus false, so the packet
        // is dropped; two players both at 0, or both above 0, still hear each other.
        if (isSenderInfected != isReceiverInfected) {


            event.cancel();

        }
    }
}
