/*
 * Implements the life rules: each player's PLAYER_LIVES count drops by one per death, and at zero
 * the player is treated as infected. Server start creates the tab-list objective and the dead
 * team. Login, death, respawn and the /lives commands then bring score, team, tag and effects in
 * line through updateTabScore, manageTeamState and applyZeroLifeEffects. On a death clone the
 * count is copied onto the new entity, so the respawn handler reads the right value. While the
 * count is zero, the tick, pickup and equipment handlers keep the player's inventory and armour
 * empty and their food full. Their hits apply a mycelium effect, and fights between them and
 * spore-namespace mobs or other zero-life players are cancelled.
 */
package net.veltara.sporelives;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "sporelives")
public class LifeSystemEvents {
    private static final String OBJECTIVE_NAME = "spore_lives";
    private static final String TEAM_NAME = "spore_dead";
    /**
     * This fixed ID is what lets hasModifier and removeModifier find the armour bonus on a later
     * call.
     */
    private static final ResourceLocation CORRUPTED_ARMOR_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("sporelives", "corrupted_natural_armor");
    private static final Map<UUID, Boolean> WAS_DOWNED_CACHE = new HashMap<>();

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event){
        Scoreboard scoreboard = event.getServer().getScoreboard();
        // Both objects are created only when absent, so a saved scoreboard is reused after a
        // restart. The tab-list display slot is assigned only at creation. DUMMY criteria means
        // scores change only when code sets them.
        if(scoreboard.getObjective(OBJECTIVE_NAME) == null){
            Objective objective = scoreboard.addObjective(OBJECTIVE_NAME,ObjectiveCriteria.DUMMY,Component.literal("Lives"),ObjectiveCriteria.RenderType.INTEGER,true,null);
            scoreboard.setDisplayObjective(DisplaySlot.LIST, objective);
        }

        if(scoreboard.getPlayerTeam(TEAM_NAME) == null){
            PlayerTeam deadTeam = scoreboard.addPlayerTeam(TEAM_NAME);
            deadTeam.setColor(ChatFormatting.DARK_RED);
        }
    }
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event){
        if(event.getEntity() instanceof ServerPlayer player){
            // Score, team, tag and effects are rebuilt from the stored count, so they match
            // whatever the count is at login.
            int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            updateTabScore(player, lives);
            manageTeamState(player, lives);
            applyZeroLifeEffects(player, lives);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event){
        if(event.getEntity() instanceof ServerPlayer player){
            int currentLives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            // A player already at zero loses nothing more; their count stays 0 and the infected
            // state is reapplied.
            if(currentLives <= 0) {
                applyZeroLifeEffects(player, 0);
                return;
            }

            // Tracing a count of 3: 3 becomes 2 and the player gets the remaining-lives message.
            // From 1, the result is 0 and the infection branch runs.
            int newLives = Math.max(0, currentLives - 1);
            player.setData(ModDataComponentTypes.PLAYER_LIVES.get(), newLives);
            updateTabScore(player, newLives);
            manageTeamState(player, newLives);

            if(newLives <= 0){
                // dropAll throws the contents into the world at the death spot, and clearContent
                // then empties every slot.
                player.getInventory().dropAll();
                player.getInventory().clearContent();
                // The infection notice goes to every online player; false sends it as chat, not
                // the action bar.
                player.server.getPlayerList().broadcastSystemMessage(Component.literal(player.getScoreboardName() + " has lost all their lives and was infected!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);
                applyZeroLifeEffects(player, 0);
            } else {
                player.sendSystemMessage(Component.literal("You have lost a life. Lives remaining: " + newLives).withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
        if(event.getEntity() instanceof ServerPlayer player){
            int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            // Respawn happens after the clone handler has copied the count, so a zero-life player
            // gets the infected effects back on the new entity.
            applyZeroLifeEffects(player, lives);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event){
        // The count is copied here only for death clones.
        if(event.isWasDeath()){
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();

            // The attachment type is built without a copy-on-death setting, so without this copy
            // the respawned player would read the default of 3 and regain all lives.
            int savedLives = oldPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            newPlayer.setData(ModDataComponentTypes.PLAYER_LIVES.get(), savedLives);
        }
    }

    /**
     * Called repeatedly from login, death, respawn and every command, so both branches must be
     * safe to repeat. At zero it grants infinite, hidden buffs (amplifier N means level N+1, so 1
     * is level II) and a flat +20 armour. At any positive count it removes them.
     */
    public static void applyZeroLifeEffects(ServerPlayer player, int lives){
        // A duration of -1 makes MobEffectInstance infinite.
        final int effectLength = -1;
        final boolean showParticles = false;
        final boolean showIcon = false;
        final boolean ambient = false;
        AttributeInstance armorAttribute = player.getAttribute(Attributes.ARMOR);

        if(lives <= 0){
            //Strength 2
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, effectLength, 1, ambient, showParticles, showIcon));
            //Speed 3
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, effectLength, 2, ambient, showParticles, showIcon));
            //Health Boost 5
            player.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, effectLength, 4, ambient, showParticles, showIcon));
            //Resistant 2
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, effectLength, 1, ambient, showParticles, showIcon));
            //Instant Heal (so its healthIncrease)
            player.addEffect(new MobEffectInstance(MobEffects.HEAL,1,100, ambient, showParticles, showIcon));
            //Constant Saturation (so you heal)
            player.addEffect(new MobEffectInstance(MobEffects.SATURATION, effectLength, 0, ambient, showParticles, showIcon));
            // The hasModifier guard keeps repeated calls from adding the same ID twice, which
            // AttributeInstance rejects with an exception.
            if(armorAttribute != null && !armorAttribute.hasModifier(CORRUPTED_ARMOR_MODIFIER_ID)) {
                armorAttribute.addPermanentModifier(new AttributeModifier(CORRUPTED_ARMOR_MODIFIER_ID, 20, AttributeModifier.Operation.ADD_VALUE));
            }

        }else{
            // HEAL is instant, so it has no lasting effect to remove here. These types are removed
            // by type, so the same effects from potions or beacons are stripped too.
            player.removeEffect(MobEffects.DAMAGE_BOOST);
            player.removeEffect(MobEffects.MOVEMENT_SPEED);
            player.removeEffect(MobEffects.HEALTH_BOOST);
            player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
            player.removeEffect(MobEffects.SATURATION);

            if(armorAttribute != null && armorAttribute.hasModifier(CORRUPTED_ARMOR_MODIFIER_ID)){
                armorAttribute.removeModifier(CORRUPTED_ARMOR_MODIFIER_ID);
            }
        }
    }

    @SubscribeEvent
    public static void onInventoryTick(PlayerTickEvent.Post event){
        if(event.getEntity() instanceof ServerPlayer player){
            int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());

            if(lives <= 0){
                FoodData foodData = player.getFoodData();
                // Every server tick a zero-life player's food is pinned at 20 and saturation reset
                // to 0, so hunger never drops.
                foodData.setFoodLevel(20);
                foodData.setSaturation(0.0f);

                // The isEmpty check skips the slot scan when nothing is held. Otherwise every
                // container slot is scanned, including armour and offhand, and each non-empty
                // stack is dropped as a scattered copy before its slot is cleared.
                if(!player.getInventory().isEmpty()){
                    for(int i = 0; i < player.getInventory().getContainerSize(); i++){
                        ItemStack stack = player.getInventory().getItem(i);
                        if(!stack.isEmpty()){
                            player.drop(stack.copy(), true, false);
                            player.getInventory().setItem(i, ItemStack.EMPTY);
                        }
                    }
                    // Pushes the slot changes to the client's open menu, so the emptied slots
                    // display at once.
                    player.containerMenu.broadcastChanges();
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemPickup(ItemEntityPickupEvent.Pre event){
        Player player = event.getPlayer();
        int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
        // TriState.FALSE forbids the pickup outright. No ServerPlayer check is made, so this
        // applies to any Player the event reports.
        if(lives <= 0) event.setCanPickup(TriState.FALSE);
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event){
        if(event.getEntity() instanceof ServerPlayer player){
            int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            if(lives <= 0){
                EquipmentSlot slot = event.getSlot();
                // Only armour slots are policed here; items in hand are already thrown out by the
                // per-tick handler.
                if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR){
                    ItemStack newItem = event.getTo();
                    if(!newItem.isEmpty()){
                        // A copy of the new armour is dropped, then the slot is set empty, so the
                        // stack in the world is not the one that was equipped.
                        player.drop(newItem.copy(), false);
                        player.setItemSlot(slot, ItemStack.EMPTY);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(LivingDamageEvent.Post event) {
        // getEntity is the causing entity, such as an arrow's shooter, so ranged hits from a
        // zero-life player also count.
        if (event.getSource().getEntity() instanceof Player attacker) {
            int lives = attacker.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            if (lives <= 0) {
                LivingEntity victim = event.getEntity();
                // The effect is looked up by key at run time; when no effect with that key is
                // registered, the Optional is empty and the hit adds nothing. A match lasts 600
                // ticks (30 seconds) at amplifier 1, which is level II.
                HolderLookup.RegistryLookup<MobEffect> effectRegistry = victim.registryAccess().lookupOrThrow(Registries.MOB_EFFECT);
                ResourceKey<MobEffect> effectKey = ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath("spore", "mycelium_ef"));
                Optional<Holder.Reference<MobEffect>> myceliumEffect = effectRegistry.get(effectKey);
                myceliumEffect.ifPresent(mobEffectReference -> victim.addEffect(new MobEffectInstance(mobEffectReference, 600, 1)));
            }
        }
    }

    @SubscribeEvent
    public static void onEntityAttacked(AttackEntityEvent event){
        if(event.getEntity() instanceof Player attacker){
            int lives = attacker.getData(ModDataComponentTypes.PLAYER_LIVES.get());
            if(lives <= 0){
                Entity victim = event.getTarget();
                // A zero-life attacker cannot hit entities from the spore namespace or other
                // zero-life players; all other targets can still be attacked.
                ResourceLocation VictimId = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType());
                if(VictimId.getNamespace().equals("spore")){
                    event.setCanceled(true);
                }else if(victim instanceof Player victimPlayer){
                    int victimlives = victimPlayer.getData(ModDataComponentTypes.PLAYER_LIVES.get());
                    if(victimlives <= 0) event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event){
        if(event.getEntity() instanceof Mob mob){
            // Cancelling stops a spore-namespace mob from switching to a zero-life player, so such
            // mobs leave infected players alone.
            if(event.getNewAboutToBeSetTarget() instanceof Player player){
                ResourceLocation mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
                if("spore".equals(mobId.getNamespace())){
                    int lives = player.getData(ModDataComponentTypes.PLAYER_LIVES.get());
                    if(lives <= 0) event.setCanceled(true);
                }
            }
        }
    }

    /**
     * The score is keyed by the player's scoreboard name. If the objective is missing, for example
     * because it was removed, nothing is written.
     */
    public static void updateTabScore(ServerPlayer player, int scoreValue){
        Scoreboard scoreboard = player.server.getScoreboard();
        Objective objective = scoreboard.getObjective(OBJECTIVE_NAME);
        if(objective != null){
            ScoreHolder holder = ScoreHolder.forNameOnly(player.getScoreboardName());
            scoreboard.getOrCreatePlayerScore(holder, objective).set(scoreValue);
        }
    }

    public static void manageTeamState(ServerPlayer player, int lives){
        Scoreboard scoreboard = player.server.getScoreboard();
        PlayerTeam deadTeam = scoreboard.getPlayerTeam(TEAM_NAME);
        String playerName = player.getScoreboardName();
        String infectedTag = "sporelives_infected";

        if(deadTeam != null){
            if(lives <= 0){
                scoreboard.addPlayerToTeam(playerName, deadTeam);
                if(!player.getTags().contains(infectedTag)){
                    player.addTag(infectedTag);
                }
            }else{
                if(deadTeam.getPlayers().contains(playerName)){
                    scoreboard.removePlayerFromTeam(playerName, deadTeam);
                }
                if(player.getTags().contains(infectedTag)){
                    player.removeTag(infectedTag);
                }
            }
        }
    }
}
