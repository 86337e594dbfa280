// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Only the loot table id condition type decodes here.
     */
    Codec<LootItemCondition> DIRECT_CODEC = Codec.STRING.dispatch("condition", LootItemCondition::getType, type -> LootTableIdCondition.TYPE.equals(type) ? LootTableIdCondition.CODEC : null);

    String getType();
}
