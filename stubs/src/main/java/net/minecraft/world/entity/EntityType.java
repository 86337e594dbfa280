// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = register("player"), ITEM = register("item");

    private static EntityType<Entity> register(String name) {
        EntityType<Entity> type = new EntityType<>();
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
