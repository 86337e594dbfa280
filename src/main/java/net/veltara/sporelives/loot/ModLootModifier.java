/*
 * Registers the mod's global loot modifier codecs under the sporelives namespace through a
 * deferred register, exposing the add_item entry as a supplier; register must be called with the
 * mod event bus, or no entry is ever created.
 */
package net.veltara.sporelives.loot;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifier {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "sporelives");

    /**
     * The lambda defers reading the codec until registration runs, so this supplier resolves only
     * after that point.
     */
    public static final Supplier<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", () -> AddItemModifier.CODEC);

    public static void register(IEventBus eventbus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventbus);
    }
}
