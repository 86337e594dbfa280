// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed"), DAMAGE_BOOST = register("strength"), HEAL = register("instant_health"),
            DAMAGE_RESISTANCE = register("resistance"), HEALTH_BOOST = register("health_boost"), SATURATION = register("saturation");

    private static Holder<MobEffect> register(String name) { return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect()); }
}
