// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ROOT = new HashMap<>();
    public static final Registry<Item> ITEM = registry(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = registry(Registries.MOB_EFFECT);

    public static final HolderLookup.Provider ACCESS = new HolderLookup.Provider() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registry((ResourceKey) key); }
    };
    /**
     * Any key yields a registry, made empty on first use; Minecraft's built-in registries are
     * fixed at startup.
     */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ROOT.computeIfAbsent(key, k -> new Registry<T>()); }
}
