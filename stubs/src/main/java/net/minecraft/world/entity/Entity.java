// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;

@SuppressWarnings("unchecked")
public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Set<String> getTags() { return tags; }
    /**
     * There is no cap on tag count here; Minecraft refuses new tags once an entity holds 1024.
     */
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public HolderLookup.Provider registryAccess() { return BuiltInRegistries.ACCESS; }
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, key -> type.defaultValue().get()); }
    public <T> T setData(AttachmentType<T> type, T value) { return (T) attachments.put(type, value); }
}
