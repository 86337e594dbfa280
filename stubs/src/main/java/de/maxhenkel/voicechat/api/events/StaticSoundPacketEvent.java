// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

public class StaticSoundPacketEvent extends SoundPacketEvent<Object> {
    public StaticSoundPacketEvent(Connection sender, Connection receiver) { super(sender, receiver); }
}
