package net.veltara.sporelives.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    //Pode ser usado pra definir tags personalizadas de blocos e itens
    //quando tiver usando somente os específicos é so remover a classe
    public static class Blocks {
        private static TagKey<Block> createTag(String name){
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("sporelives", name));
        }
    }
    public static class Items {
        /**
         * Points at sporelives:hearts, not at a tag named after this field; its items come from
         * data files, and a tag that no data defines matches nothing.
         */
        public static final TagKey<Item> TRANSFORMABLE_ITEMS = createTag("hearts");

        private static TagKey<Item> createTag(String name){
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("sporelives", name));
        }
    }

    //apenas como referencia
    public class SporeTagCheck {
        /**
         * Key in the spore namespace; it stays empty unless loaded data defines that tag.
         */
        public static final TagKey<EntityType<?>> FUNGUS_ENTITIES =
                TagKey.create(
                        Registries.ENTITY_TYPE,
                        ResourceLocation.fromNamespaceAndPath("spore", "fungus_entities")
                );
    }
}
