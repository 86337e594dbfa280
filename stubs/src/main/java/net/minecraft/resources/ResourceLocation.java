// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    /**
     * There is no character check here; Minecraft's parse throws on an invalid namespace or path.
     */
    public static ResourceLocation parse(String id) {
        String[] parts = id.split(":", 2);
        return parts.length < 2 ? withDefaultNamespace(id) : new ResourceLocation(parts[0], parts[1]);
    }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
