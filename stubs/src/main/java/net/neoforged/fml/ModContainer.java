// Stand-in for FML.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;

/**
 * A record here, while FML's ModContainer is an abstract class that mod loaders subclass.
 */
public record ModContainer(String getModId, IEventBus getEventBus, Map<Class<?>, Object> extensions) {
    public ModContainer(String modId, IEventBus eventBus) { this(modId, eventBus, new HashMap<>()); }
    public <T extends IExtensionPoint> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    public <T extends IExtensionPoint> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(point.cast(extensions.get(point))); }
    public interface IExtensionPoint {}
}
