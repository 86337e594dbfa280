// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeVoicechatPlugin {}
