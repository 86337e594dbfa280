/*
 * Completes a cure by holding a CureItem, for servers where the playerrevive mod is absent. On
 * every server-side player tick, while the player is using a CureItem, a per-player REVIVE_TIMER
 * attachment is counted up. At 100 ticks, the target UUID stored by CureItem.interactLivingEntity
 * is looked up, and a target at zero or fewer lives is set to one life. CureItem.releaseUsing
 * resets the same two attachments when the player lets go early.
 */
package net.veltara.sporelives.event;

import java.util.UUID;

import net.veltara.sporelives.LifeSystemEvents;
import net.veltara.sporelives.ModDataComponentTypes;
import net.veltara.sporelives.init.ModDataAttachments;
import net.veltara.sporelives.item.CureItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class FallbackReviveTicker {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer rescuer) {


            // getUseItem is the stack currently being held in use, not merely what is in hand, so
            // the timer advances only while the use action is ongoing.
            ItemStack heldItem = rescuer.getUseItem();

            if (heldItem.getItem() instanceof CureItem) {


                int currentTicks = rescuer.getData(ModDataAttachments.REVIVE_TIMER.get());
                currentTicks++;

                // 100 ticks is about five seconds at the normal 20 ticks per second; below that,
                // the else branch just stores the incremented count.
                if (currentTicks >= 100) {
                    String targetUuidStr = rescuer.getData(ModDataAttachments.TARGET_PLAYER_UUID.get());

                    // An empty string means no target is recorded.
                    if (!targetUuidStr.isEmpty()) {
                        UUID targetUuid = UUID.fromString(targetUuidStr);
                        ServerPlayer targetPlayer = rescuer.server.getPlayerList().getPlayer(targetUuid);

                        // A target who has gone offline is not found, so no cure happens.
                        if (targetPlayer != null) {


                            int targetlives = targetPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());

                            if (targetlives <= 0) {
                                int newLives = 1;
                                targetPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
                                LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                LifeSystemEvents.manageTeamState(targetPlayer, newLives);
                                LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                rescuer.sendSystemMessage(Component.literal("You Cured " + targetPlayer.getScoreboardName() + "!").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                                targetPlayer.sendSystemMessage(Component.literal("You have been cured by " + rescuer.getScoreboardName() + "!").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD));
                            }
                        }
                    }

                    // This reset and the item cost below happen whenever the timer reaches 100,
                    // including when no target was found or the target still had lives. Stopping
                    // the use first means later ticks no longer see the CureItem in use, so the
                    // count is not started again.
                    rescuer.stopUsingItem();
                    rescuer.setData(ModDataAttachments.REVIVE_TIMER.get(), 0);
                    rescuer.setData(ModDataAttachments.TARGET_PLAYER_UUID.get(), "");

                    if (!rescuer.getAbilities().instabuild) {
                        heldItem.shrink(1);
                    }

                } else {
                    rescuer.setData(ModDataAttachments.REVIVE_TIMER.get(), currentTicks);
                }
            }
        }
    }
}
