// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class LivingDeathEvent extends LivingEvent implements ICancellableEvent {
    /**
     * Drops the source, which NeoForge's death event exposes.
     */
    public LivingDeathEvent(LivingEntity entity, LivingEntity.DamageSource source) { super(entity); }
}
