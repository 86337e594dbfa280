// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.*;

public final class Attributes {
    public static final ResourceLocation ARMOR = ResourceLocation.withDefaultNamespace("generic.armor");
}
