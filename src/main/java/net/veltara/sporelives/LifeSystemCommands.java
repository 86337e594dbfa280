/*
 * Registers an operator-only /lives command with check, add, remove and set branches, each reading
 * or rewriting a target player's PLAYER_LIVES attachment. Each branch that writes stores the new
 * count first. It then calls the same three LifeSystemEvents helpers in the same order: tab-list
 * score, dead-team membership, then zero-life effects. This keeps the visible state in step with
 * the stored number. Each executes lambda returns the resulting count, which Brigadier hands back
 * as the command's numeric result, so a player at 0 lives yields 0.
 */
package net.veltara.sporelives;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The annotation subscribes the static handler to the game event bus, so it runs each time the
 * server builds its command dispatcher.
 */
@EventBusSubscriber(modid = "sporelives")
public class LifeSystemCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event){
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The requirement sits on the root literal, so every subcommand needs permission level 2
        // or higher; sources below that cannot see or run any branch.
        dispatcher.register(Commands.literal("lives").requires(source -> source.hasPermission(2)) //op lvl, 2 = cheats

                //lives check
                .then(Commands.literal("check")
                        .then(Commands.argument("target", EntityArgument.player())
                                .executes(context -> {
                                    ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                    // An unset attachment yields its default of 3 (see
                                    // ModDataComponentTypes), so a player who has never died
                                    // checks as 3.
                                    int lives = targetPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());
                                    context.getSource().sendSuccess(() -> Component.literal(targetPlayer.getScoreboardName() + " currently has " + lives + " lives.").withStyle(ChatFormatting.YELLOW), false);
                                return lives;
                    })))

                        //lives add
                .then(Commands.literal("add")
                        .then(Commands.argument("target", EntityArgument.player())
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 3))
                                        .executes(context -> {
                                            ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                            int amountToAdd = IntegerArgumentType.getInteger(context, "amount");
                                            int currentLives = targetPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());
                                            // The total is capped at 3, so 2 plus an amount of 3
                                            // stores 3, not 5; the messages below still quote the
                                            // requested amount.
                                            int newLives = Math.min(currentLives + amountToAdd, 3);
                                            // The value is stored before the helpers run, and each
                                            // helper receives newLives directly rather than
                                            // reading the attachment again.
                                            targetPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
                                            LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                            LifeSystemEvents.manageTeamState(targetPlayer, newLives);
                                            // When a zero-life player is raised to a positive
                                            // count, this strips the infected effects and armour
                                            // bonus again.
                                            LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                            // Passing true also shows the feedback to other
                                            // operators, unlike check, which passes false so only
                                            // the sender sees it.
                                            context.getSource().sendSuccess(() -> Component.literal("Added " + amountToAdd + " lives to " + targetPlayer.getScoreboardName() + ". Total: " + newLives).withStyle(ChatFormatting.YELLOW), true);
                                            targetPlayer.sendSystemMessage(Component.literal("An admin has granted you " + amountToAdd + " you're now on " + newLives + " lives." ).withStyle(ChatFormatting.YELLOW));
                                            return newLives;
                    }))))

                        //lives remove
                .then(Commands.literal("remove")
                        .then(Commands.argument("target", EntityArgument.player())
                                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 3))
                                        .executes(context -> {
                                            ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                            int amountToRemove = IntegerArgumentType.getInteger(context, "amount");
                                            int currentLives = targetPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());
                                            // The count is floored at 0, so 1 minus 3 stores 0,
                                            // never -2. Reaching 0 this way skips the death
                                            // handler's broadcast and inventory drop, but the
                                            // per-tick handler in LifeSystemEvents then empties
                                            // the inventory.
                                            int newLives = Math.max(currentLives - amountToRemove, 0);
                                            targetPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
                                            LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                            LifeSystemEvents.manageTeamState(targetPlayer, newLives);
                                            LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                            context.getSource().sendSuccess(() -> Component.literal("Removed " + amountToRemove + " lives to " + targetPlayer.getScoreboardName() + ". Total: " + newLives).withStyle(ChatFormatting.YELLOW), true);
                                            targetPlayer.sendSystemMessage(Component.literal("An admin has taken away " + amountToRemove + " lives you're now on " + newLives + " lives." ).withStyle(ChatFormatting.YELLOW));
                                            return newLives;
                    }))))

                        //lives set
                .then(Commands.literal("set")
                        .then(Commands.argument("target", EntityArgument.player())
                                .then(Commands.argument("amount", IntegerArgumentType.integer(0, 3))
                                        .executes(context -> {
                                            ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                            // The argument type already limits the value to 0
                                            // through 3, so set needs no clamping, unlike add and
                                            // remove.
                                            int lives = IntegerArgumentType.getInteger(context, "amount");
                                            targetPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), lives);
                                            LifeSystemEvents.updateTabScore(targetPlayer, lives);
                                            LifeSystemEvents.manageTeamState(targetPlayer, lives);
                                            LifeSystemEvents.applyZeroLifeEffects(targetPlayer, lives);

                                            context.getSource().sendSuccess(() -> Component.literal("Set " + targetPlayer.getScoreboardName() + " to " + lives + " lives.").withStyle(ChatFormatting.YELLOW), true);
                                            targetPlayer.sendSystemMessage(Component.literal("An admin has set your lives to " + lives + ".").withStyle(ChatFormatting.YELLOW));
                                            return lives;
        }))))
        );
    }
}
