/*
 * Data generator that writes the mod's global loot modifier JSON under the "sporelives" namespace.
 * Its one entry attaches an AddItemModifier carrying WARDEN_HEARTH to the loot table with ID
 * "minecraft:entities/warden".
 */
package net.veltara.sporelives.datagen;

import java.util.concurrent.CompletableFuture;

import net.veltara.sporelives.item.ModItems;
import net.veltara.sporelives.loot.AddItemModifier;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, "sporelives");
    }

    @Override
    protected void start() {
        // The string is the modifier's file name; the condition array gates the modifier so it
        // applies only when that loot table is rolled.
        add("warden_to_warden_hearth", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/warden")).build()
        }, ModItems.WARDEN_HEARTH.get()));
    }
}
