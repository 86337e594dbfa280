// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;

public abstract class LivingDamageEvent extends LivingEvent {
    protected LivingDamageEvent(LivingEntity entity) { super(entity); }

    public static class Post extends LivingDamageEvent {
        private final LivingEntity.DamageSource source;

        /**
         * Carries no damage amounts, unlike NeoForge's Post event.
         */
        public Post(LivingEntity entity, LivingEntity.DamageSource source) { super(entity); this.source = source; }
        public LivingEntity.DamageSource getSource() { return source; }
    }
}
