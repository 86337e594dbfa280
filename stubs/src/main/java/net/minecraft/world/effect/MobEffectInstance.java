// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {
    /**
     * Ambient, visible and showIcon are dropped.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }
}
