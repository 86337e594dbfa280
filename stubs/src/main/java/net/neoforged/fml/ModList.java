// Stand-in for FML.
package net.neoforged.fml;

import java.util.*;

public record ModList(Set<String> modIds) {
    private static ModList instance = new ModList(Set.of());

    /**
     * Takes bare mod ids, unlike FML, whose ModList is built from mod files.
     */
    public static void of(Collection<String> modIds) { instance = new ModList(Set.copyOf(modIds)); }
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}
