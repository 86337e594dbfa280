// Stand-in for Minecraft's LootContext: names the loot table rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.*;

public record LootContext(ResourceLocation getQueriedLootTableId) {}
