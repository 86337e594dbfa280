// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.events.*;

public interface VoicechatPlugin {
    String getPluginId();
    void registerEvents(EventRegistration registration);
}
