// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

import java.util.function.*;

public interface EventRegistration {
    void registerEvent(Class<? extends SoundPacketEvent<?>> eventClass, Consumer<SoundPacketEvent<?>> onEvent);
}
