// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(EntityType<?> type, Level level) { super(type, level); }
    public LivingEntity getTarget() { return target; }

    /**
     * A replacement target set by a handler is ignored; only cancelling counts.
     */
    public void setTarget(LivingEntity target) {
        if (!NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target)).isCanceled()) this.target = target;
    }
}
