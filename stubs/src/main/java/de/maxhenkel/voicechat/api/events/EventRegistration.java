// Stand-in for the voice chat API's EventRegistration.
package de.maxhenkel.voicechat.api.events;

import java.util.function.*;

public interface EventRegistration {
    <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent);
}
