// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final EquipmentSlot slot;
    private final ItemStack to;

    /**
     * No previous stack here; NeoForge also offers getFrom.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack to) {
        super(entity);
        this.slot = slot;
        this.to = to;
    }

    public EquipmentSlot getSlot() { return slot; }
    public ItemStack getTo() { return to; }
}
