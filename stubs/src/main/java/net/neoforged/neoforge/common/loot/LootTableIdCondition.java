// Stand-in for NeoForge.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    public static final String TYPE = "neoforge:loot_table_id";
    public static final MapCodec<LootTableIdCondition> CODEC = ResourceLocation.CODEC.fieldOf("loot_table_id").xmap(LootTableIdCondition::new, LootTableIdCondition::targetLootTableId);

    @Override
    public String getType() { return TYPE; }
    @Override
    public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

    public record Builder(ResourceLocation targetLootTableId) {
        public LootItemCondition build() { return new LootTableIdCondition(targetLootTableId); }
    }
}
