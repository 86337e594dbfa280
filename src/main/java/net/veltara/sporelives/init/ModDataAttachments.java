/*
 * Declares two attachment types in a deferred register under the sporelives namespace. The
 * suppliers resolve only after register hands that register to the mod event bus, which SporeLives
 * does in its constructor.
 */
package net.veltara.sporelives.init;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * A cure in progress without PlayerRevive: ticks held and the target's UUID, or "" for none.
 */
public class ModDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "sporelives");

    /**
     * A holder that never had it set reads 0.
     */
    public static final Supplier<AttachmentType<Integer>> REVIVE_TIMER =
            ATTACHMENT_TYPES.register("revive_timer", () -> AttachmentType.builder(() -> 0).build());

    /**
     * An unset holder reads the empty string; the fallback cure test expects 0 and empty again
     * after a release.
     */
    public static final Supplier<AttachmentType<String>> TARGET_PLAYER_UUID =
            ATTACHMENT_TYPES.register("target_player_uuid", () -> AttachmentType.builder(() -> "").build());

    public static void register(IEventBus eventBus){
        ATTACHMENT_TYPES.register(eventBus);
    }
}
