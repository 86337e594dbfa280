// Stand-in for Minecraft's LivingEntity: effects, armor, item use, and the death and damage events NeoForge posts.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final AttributeInstance armor = new AttributeInstance();
    private ItemStack useItem = ItemStack.EMPTY;
    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.getEffect(), effect) == null; }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public AttributeInstance getAttribute(ResourceLocation attribute) { return Attributes.ARMOR.equals(attribute) ? armor : null; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return ItemStack.EMPTY; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {}
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); }
    public ItemStack getUseItem() { return useItem; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.getItem().releaseUsing(useItem, level(), this, 0);
        stopUsingItem();
    }

    public void die(DamageSource source) { NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }
    public void hurt(DamageSource source, float amount) { NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source)); }
    public record DamageSource(Entity getEntity) {}
}
