// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    /**
     * Duplicate names are accepted here, each getting its own holder; NeoForge rejects a second
     * registration of a name and any registration after the registry event.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = createHolder(ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) { return new DeferredHolder<>(id); }

    public void register(IEventBus bus) {
        // Runs on every RegisterEvent; NeoForge acts only on the event for this register's
        // registry key.
        bus.addListener(RegisterEvent.class, event -> {
            Registry<T> registry = BuiltInRegistries.registry(registryKey);
            entries.forEach((holder, supplier) -> holder.value = registry.register(holder.id, supplier.get()).value());
        });
    }

    public static class Items extends DeferredRegister<Item> {
        private Items(String namespace) { super(Registries.ITEM, namespace); }
        @Override
        @SuppressWarnings("unchecked")
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return (DeferredItem<I>) super.register(name, supplier); }
        @Override
        <I extends Item> DeferredItem<I> createHolder(ResourceLocation id) { return new DeferredItem<>(id); }
    }

    @SuppressWarnings("unchecked")
    public static class DeferredHolder<R, T extends R> implements Supplier<T> {
        private final ResourceLocation id;
        private R value;

        DeferredHolder(ResourceLocation id) { this.id = id; }
        @Override
        public T get() { return (T) Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id); }
    }

    public static class RegisterEvent extends Event implements IModBusEvent {}
}
