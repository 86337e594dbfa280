/*
 * Item that starts a hold-to-cure action when right-clicked on another player, used only when the
 * playerrevive mod is not loaded. The server-side interaction records the target's UUID and zeroes
 * the timer, and FallbackReviveTicker counts the hold and finishes the cure. Releasing early
 * clears that state.
 */
package net.veltara.sporelives.item;

import net.veltara.sporelives.init.ModDataAttachments;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

public class CureItem extends Item {
    public CureItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        if (pInteractionTarget instanceof Player targetPlayer && !pPlayer.level().isClientSide) {
            // When playerrevive is present, PASS leaves the interaction to that mod, and
            // RevivePlugin handles the cure instead.
            if (!ModList.get().isLoaded("playerrevive")){
                // Starting the use must precede the ticker's check of getUseItem, and the timer is
                // zeroed so a previous partial hold does not carry over.
                pPlayer.startUsingItem(pUsedHand);
                pPlayer.setData(ModDataAttachments.REVIVE_TIMER.get(), 0);
                pPlayer.setData(ModDataAttachments.TARGET_PLAYER_UUID.get(), targetPlayer.getStringUUID());
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.PASS;
            }
        }
        return InteractionResult.PASS;
    }


    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
        // A very long use duration keeps the use action from ending on its own before the ticker's
        // 100-tick threshold is reached.
        return 72000;
    }


    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }


    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
        // Clearing both attachments means a fresh interaction is needed before the ticker can cure
        // anyone again.
        if (entity instanceof Player player) {
            player.setData(ModDataAttachments.REVIVE_TIMER.get(), 0);
            player.setData(ModDataAttachments.TARGET_PLAYER_UUID.get(), "");
        }
    }
}
