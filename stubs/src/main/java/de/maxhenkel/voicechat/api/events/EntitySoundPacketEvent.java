// Stand-in for the voice chat API's EntitySoundPacketEvent.
package de.maxhenkel.voicechat.api.events;

public class EntitySoundPacketEvent extends SoundPacketEvent<Object> {
    public EntitySoundPacketEvent(Connection sender, Connection receiver) { super(sender, receiver); }
}
