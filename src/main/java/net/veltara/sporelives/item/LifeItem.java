/*
 * Consumable that adds one life to the user, capped at three. On the server it reads PLAYER_LIVES,
 * refuses players at zero or fewer lives and players already at three or more, and otherwise
 * stores the incremented count. It then passes the count to LifeSystemEvents and uses up one item
 * unless the player is in creative mode. A translated tooltip line is also added.
 */
package net.veltara.sporelives.item;

import java.util.List;

import net.veltara.sporelives.LifeSystemEvents;
import net.veltara.sporelives.ModDataComponentTypes;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LifeItem extends Item {
    public LifeItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {

           int currentLives = serverPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());

            // Players at zero or fewer lives cannot use this; they need a CureItem from another
            // player, and the item is not consumed.
            if (currentLives <= 0) {


                serverPlayer.sendSystemMessage(Component.literal("You can not seem to heal yourself, you're too far gone.").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
                return InteractionResultHolder.fail(itemstack);
            }

            // At three or more, the use fails and the item is kept, so the cap is never exceeded.
            if (currentLives >= 3){
                serverPlayer.sendSystemMessage(Component.literal("It does not seem you need an extra life.").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                return InteractionResultHolder.fail(itemstack);
            }



            // Given the guards above, currentLives is 1 or 2, so the result is 2 or 3; for
            // example, 2 becomes min(3, 3) = 3, and the min only restates the cap.
            int newLives = Math.min(currentLives + 1, 3);

            serverPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
            // Unlike the cure paths, applyZeroLifeEffects is not called here.
            LifeSystemEvents.updateTabScore(serverPlayer, newLives);
            LifeSystemEvents.manageTeamState(serverPlayer, newLives);

            serverPlayer.sendSystemMessage(
                    Component.literal("You feel better now. Lives:" + newLives)
                            .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)
            );

            if (!serverPlayer.getAbilities().instabuild) {

                itemstack.shrink(1);
            }

            // Server-side use ends with consume after the stack may have shrunk.
            return InteractionResultHolder.consume(itemstack);
        }

        // Reached on the client: sidedSuccess with isClientSide true reports success there, while
        // the real change happens in the server branch above.
        return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // The mod's line comes before any lines the base class adds; the text comes from the
        // language file key.
        pTooltipComponents.add(Component.translatable("tooltip.sporelives.life.tooltip"));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
    }
}
