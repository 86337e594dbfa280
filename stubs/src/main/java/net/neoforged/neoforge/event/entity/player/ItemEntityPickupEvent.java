// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.util.*;

public abstract class ItemEntityPickupEvent extends Event {
    private final Player player;

    protected ItemEntityPickupEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }

    public static class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;

        /**
         * Discards the item entity, which NeoForge's event exposes through getItemEntity.
         */
        public Pre(Player player, ItemEntity item) { super(player); }
        public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
        public TriState canPickup() { return canPickup; }
    }
}
