/*
 * Declares the mod's attachment registry and its one per-player integer, the lives count, which
 * defaults to 3 and is saved with Codec.INT. register must be given the mod event bus before
 * PLAYER_LIVES can resolve.
 */
package net.veltara.sporelives;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataComponentTypes {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "sporelives");

    public static final Supplier<AttachmentType<Integer>> PLAYER_LIVES =
            ATTACHMENT_TYPES.register("player_lives", ()-> AttachmentType.builder(() -> 3).serialize(Codec.INT).build());

    public static void register(IEventBus eventBus){
        ATTACHMENT_TYPES.register(eventBus);
    }
}
