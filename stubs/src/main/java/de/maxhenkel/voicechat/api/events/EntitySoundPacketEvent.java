// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

public class EntitySoundPacketEvent extends SoundPacketEvent<Object> {
    public EntitySoundPacketEvent(Connection sender, Connection receiver) { super(sender, receiver); }
}
