// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, ItemStack item) { super(EntityType.ITEM, level); this.item = item; }
    public ItemStack getItem() { return item; }

    /**
     * The whole stack goes into an empty slot or not at all; Minecraft also merges partial stacks.
     */
    public void playerTouch(Player player) {
        TriState pickup = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this)).canPickup();
        if (pickup != TriState.FALSE && player.getInventory().add(item)) level().entities.remove(this);
    }
}
