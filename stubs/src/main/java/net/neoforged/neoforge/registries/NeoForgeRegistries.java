// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.common.loot.*;

public class NeoForgeRegistries {
    /**
     * A registry key here; NeoForge's field is the registry itself, with its key under Keys.
     */
    public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = Keys.key("attachment_types");

    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = key("global_loot_modifier_serializers");

        private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name)); }
    }
}
