// Stand-in for Minecraft's Registry: ids to values and back.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byName.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byValue.put(value, id);
        return byName.computeIfAbsent(id, name -> new Holder.Reference<>(ResourceKey.create(key, id), value));
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public T get(ResourceLocation id) { return byName.containsKey(id) ? byName.get(id).value() : null; }
    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byName.get(key.location())); }
    public Codec<T> byNameCodec() { return ResourceLocation.CODEC.xmap(this::get, this::getKey); }
}
