// Stand-in for NeoForge; getEntity() is a LivingEntity, so the mod's Player pattern compiles on Java 17.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.living.*;

public class AttackEntityEvent extends LivingEvent implements ICancellableEvent {
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) { super(player); this.target = target; }
    public Entity getTarget() { return target; }
}
