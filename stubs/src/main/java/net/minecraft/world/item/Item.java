// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
    public Item(Properties properties) {}
    /**
     * Null here; Minecraft returns a pass result for a plain item.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return null; }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    /**
     * Null here; Minecraft gives NONE.
     */
    public UseAnim getUseAnimation(ItemStack stack) { return null; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        public Properties stacksTo(int maxStackSize) { return this; }
    }

    public enum TooltipContext { EMPTY }
}
