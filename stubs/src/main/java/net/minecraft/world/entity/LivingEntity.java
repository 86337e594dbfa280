// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final AttributeInstance armor = new AttributeInstance();

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    /**
     * Overwrites any existing instance and gives true only if none existed; Minecraft merges them
     * and also reports true on an update.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.getEffect(), effect) == null; }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public AttributeInstance getAttribute(ResourceLocation attribute) { return Attributes.ARMOR.equals(attribute) ? armor : null; }
    public void die(DamageSource source) { NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }
    public void hurt(DamageSource source, float amount) { NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source)); }
    public record DamageSource(Entity getEntity) {}
}
