// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    public final Menu containerMenu = new Menu();
    private ItemStack useItem = ItemStack.EMPTY;

    public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    public String getScoreboardName() { return name; }
    public void sendSystemMessage(Component message) {}
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slot.inventorySlot); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); }
    public ItemStack getUseItem() { return useItem; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    /**
     * Passes 0 as the time left; Minecraft passes the use ticks still remaining.
     */
    public void releaseUsingItem() { if (!useItem.isEmpty()) useItem.getItem().releaseUsing(useItem, level(), this, 0); stopUsingItem(); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = getItemBySlot(slot);
        inventory.setItem(slot.inventorySlot, stack);
        if (from != stack) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, stack));
    }

    /**
     * Both flags are ignored; in Minecraft they set the drop's motion and its thrower.
     */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(level(), stack);
        level().entities.add(entity);
        return entity;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        return target instanceof LivingEntity living ? stack.getItem().interactLivingEntity(stack, this, living, hand) : InteractionResult.PASS;
    }

    /**
     * Any living target takes a fixed 1 damage; Minecraft derives it from attributes and
     * enchantments.
     */
    public void attack(Entity target) {
        if (!NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled() && target instanceof LivingEntity living) living.hurt(new DamageSource(this), 1);
    }

    public void tick() { NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }

    public static class Abilities {
        public boolean instabuild;
    }

    public static class Menu {
        public void broadcastChanges() {}
    }

    public class Inventory {
        private final ItemStack[] items = new ItemStack[41];

        Inventory() { clearContent(); }
        public int getContainerSize() { return items.length; }
        public ItemStack getItem(int slot) { return items[slot]; }
        public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
        public boolean isEmpty() { return Arrays.stream(items).allMatch(ItemStack::isEmpty); }

        /**
         * Puts the stack whole into the first empty main slot, 0 to 35, never merging; Minecraft
         * first tops up matching stacks.
         */
        public boolean add(ItemStack stack) {
            for (int i = 0; i < 36; i++) {
                if (items[i].isEmpty()) {
                    items[i] = stack;
                    return true;
                }
            }
            return false;
        }

        public void dropAll() {
            for (int i = 0; i < items.length; i++) {
                if (!items[i].isEmpty()) drop(items[i], true, false);
                items[i] = ItemStack.EMPTY;
            }
        }

        public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
    }
}
