// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface HolderLookup {
    interface Provider { <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key); }
    interface RegistryLookup<T> { Optional<Holder.Reference<T>> get(ResourceKey<T> key); }
}
