/*
 * Restores a player to one life when a revive from the playerrevive mod completes, but only if the
 * reviver holds a CureItem. The handler runs for each ReviveCompleteEvent, reads the cured
 * player's PLAYER_LIVES data, and hands the new count to the LifeSystemEvents helpers.
 */
package net.veltara.sporelives.compat;

import net.veltara.sporelives.LifeSystemEvents;
import net.veltara.sporelives.ModDataComponentTypes;
import net.veltara.sporelives.item.CureItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;

import team.creative.playerrevive.api.event.ReviveCompleteEvent;

public class RevivePlugin {
    @SubscribeEvent
    public static void onPlayerRevived(ReviveCompleteEvent event){
        // The event's entity is treated as the one doing the curing and its target as the one
        // being cured.
        Player curingPlayer = event.getEntity();
        Player playerCured = event.getTarget();

        //check if curing player has a CureItem Equipped

        ItemStack itemStack = curingPlayer.getItemInHand(InteractionHand.MAIN_HAND);
        // The main hand is checked first and the off hand only if the main hand holds no CureItem;
        // if neither does, the check below fails and the revive completes with no life change.
        if (!(itemStack.getItem() instanceof CureItem)){
            itemStack = curingPlayer.getItemInHand(InteractionHand.OFF_HAND);
        }
        if (itemStack.getItem() instanceof CureItem){

            int curedLives = playerCured.getData(ModDataComponentTypes.PLAYER_LIVES.get());


            // Only a player at zero or fewer lives is restored, and always to exactly 1, not
            // incremented; a target who still has lives gets no message and the cure item is not
            // used up.
            if (curedLives <= 0 ) {
                int newLives = 1;
                playerCured.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
                LifeSystemEvents.updateTabScore((ServerPlayer) playerCured, newLives);
                LifeSystemEvents.manageTeamState((ServerPlayer) playerCured, newLives);
                LifeSystemEvents.applyZeroLifeEffects((ServerPlayer) playerCured, newLives);
                curingPlayer.sendSystemMessage(Component.literal("You Cured " + playerCured.getScoreboardName() + "!").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                playerCured.sendSystemMessage(Component.literal("You have been cured by " + curingPlayer.getScoreboardName() + "!").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));

                // Creative-mode players keep the item; everyone else loses one from the stack
                // found above, whichever hand it was in.
                if (!curingPlayer.getAbilities().instabuild) {
                    itemStack.shrink(1);
                }
            }
        }


    }
}
