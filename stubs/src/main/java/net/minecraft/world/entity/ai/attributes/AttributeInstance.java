// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.*;

public class AttributeInstance {
    private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();

    public boolean hasModifier(ResourceLocation id) { return modifiers.containsKey(id); }

    public void addPermanentModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void removeModifier(ResourceLocation id) { modifiers.remove(id); }
    /**
     * Sums only the modifiers, with no base value, which Minecraft adds.
     */
    public double getValue() { return modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
