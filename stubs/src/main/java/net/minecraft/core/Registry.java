// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        byValue.put(value, id);
        return byName.computeIfAbsent(id, name -> new Holder.Reference<>(value));
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    /**
     * Unknown ids give null here, where the game's defaulted registries, such as items, return
     * their default entry.
     */
    public T get(ResourceLocation id) { return byName.containsKey(id) ? byName.get(id).value() : null; }
    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byName.get(key.location())); }
    public Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(this::get, this::getKey); }
}
