/*
 * While a player who is not an op is online, keeps a set of potion effects on them, taking each
 * effect's amplifier from that player's permission nodes. Joining schedules a synchronous
 * repeating task and stores its id in a map keyed by the Player. Quitting removes that id and
 * cancels the task. Each run walks 27 effect types in a fixed order, applies at most one 200-tick
 * effect per type, and repeats every 20 ticks, so effects are reapplied long before they would run
 * out. Nothing here removes an effect from a player, and the tasks map is the only state the two
 * handlers share.
 */
package com.dordatec.youreffects.events;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Both handlers share the tasks map of one instance, so a player's join and quit must reach the
 * same registered instance for the quit to find and cancel the task.
 */
public class PlayersJoin implements Listener{
    /**
     * Looked up once by registered name when the listener is built, so the listener must be
     * created after the plugin named YourEffects is known to the plugin manager; every task
     * scheduled later is owned by this handle.
     */
    Plugin plugin = Bukkit.getPluginManager().getPlugin("YourEffects");
    /**
     * The task id of each online player's task, so that the task is cancelled when the player quits.
     */
    Map<Player, Integer> tasks = new HashMap<>();
    /**
     * Runs once per join and schedules one task that holds on to that Player object until it quits.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        // Declared final so the anonymous Runnable below can capture it; the task keeps this
        // Player reference for as long as it keeps running.
        final Player player = event.getPlayer();
        // The scheduler returns an int task id, which is boxed and stored under this Player. The
        // trailing arguments are a delay of 10 ticks and a period of 20 ticks, so at the usual 20
        // ticks per second the first run comes half a second after the join and each later run one
        // second after the last.
        tasks.put(player, Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin,new Runnable() {
            // A sync repeating task is run on the main server thread, so the permission checks and
            // addPotionEffect calls below happen on the thread the Bukkit API expects.
            @Override
            public void run() {
                // Holds the numbered node under test; every search builds it afresh before calling
                // hasPermission, so its starting text is never checked.
                String perm = "youreffects.null";
                // Flag shared by all 27 searches: 1 means the search has just applied an effect.
                // It is local to run, so each run starts at 0, and every search leaves it at 0
                // again, so each effect's search starts clean.
                int founded = 0;
                // Ops are skipped. The base permission gives level 10, otherwise the highest
                // numbered permission from 100 down to 1 sets the amplifier.
                //Starts with absorption
                 if (!player.isOp()) {
                     // Holding the bare node skips the numbered search and goes to the else branch
                     // with amplifier 10, so the bare node wins: holding both
                     // youreffects.absorption and youreffects.absorption.50 gives amplifier 10,
                     // not 50.
                     if (!player.hasPermission("youreffects.absorption")) {
                         // Counts down, so the first match is the highest number held. The founded
                         // == 1 term keeps the loop going for one pass after a match at 1:
                         // startvalue drops to 0, 0 >= 1 is false, but founded is 1, so the body
                         // runs once more and clears the flag. Without that term a match at 1
                         // would leave founded at 1, and the next effect's loop would break on its
                         // first pass and apply nothing.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             // Taken only on the pass right after an effect was applied, so each
                             // effect acts on at most one numbered node.
                             if (founded == 1) {
                                 // Cleared before leaving because the same flag drives the 26
                                 // searches that follow.
                                 founded = 0;
                                 // Example: a player with absorption.5 and absorption.2 gets
                                 // amplifier 5 on the pass at 5, lands here on the pass at 4, and
                                 // 2 is never checked.
                                 break;
                             } else {
                                 // The node is the bare node plus a dot and the number, so the
                                 // search covers youreffects.absorption.100 down to
                                 // youreffects.absorption.1; nodes ending in .0 or above .100 are
                                 // never tested.
                                 perm = "youreffects.absorption." + startvalue;
                                 // When no numbered node is held, this effect costs 100
                                 // hasPermission calls. Across 27 effects one run can make 27 bare
                                 // checks plus 2700 numbered ones, once a second for each online
                                 // player who is not an op.
                                 if (player.hasPermission(perm)) {
                                     // The loop counter is passed unchanged as the amplifier, so
                                     // the number in the node is the amplifier value; the duration
                                     // is always 200 ticks.
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 200, startvalue));
                                     // Records the match; the loop then decrements, and the next
                                     // pass takes the reset branch instead of testing another
                                     // node.
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         // Amplifier 10 is fixed for the bare node, so while it is held, a
                         // numbered node above 10 changes nothing for this effect.
                         player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 200, 10));
                     }
                     //Starts blindness
                     if (!player.hasPermission("youreffects.blindness")) {
                         // Starts with founded at 0 because the absorption search always clears
                         // it. With only youreffects.blindness.100, the first pass applies
                         // amplifier 100 and the pass at 99 resets and breaks, so just two passes
                         // run.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.blindness." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 10));
                     }
                     //Starts confusion
                     if (!player.hasPermission("youreffects.confusion")) {
                         // The searches don't affect one another: a match for absorption or
                         // blindness has no bearing on confusion, and one run can apply all 27
                         // effects.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.confusion." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 10));
                     }
                     //Starts damage resistance
                     if (!player.hasPermission("youreffects.damage.resistance")) {
                         // The bare node already has a dot inside, so numbered nodes look like
                         // youreffects.damage.resistance.3, with one more dot before the number.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.damage.resistance." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 10));
                     }
                     //Starts fast digging
                     if (!player.hasPermission("youreffects.fast.digging")) {
                         // With no fast digging node held, the loop tests 100 down to 1, then
                         // startvalue reaches 0 with founded still 0, so the condition fails and
                         // the loop ends without applying anything.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.fast.digging." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         // A player with neither the bare node nor a numbered node gets no
                         // FAST_DIGGING from this run, and any FAST_DIGGING the player already has
                         // is left in place.
                         player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 200, 10));
                     }
                     //Starts Fire Resistance
                     if (!player.hasPermission("youreffects.fire.resistance")) {
                         // The highest node wins even when they are adjacent: holding
                         // fire.resistance.10 and fire.resistance.11 gives amplifier 11, because
                         // 11 is tested first.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.fire.resistance." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 200, 10));
                     }
                     //Starts Glowing
                     if (!player.hasPermission("youreffects.glowing")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.glowing." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 200, 10));
                     }
                     //Starts Harm
                     if (!player.hasPermission("youreffects.harm")) {
                         // HARM is an instant effect type in Bukkit, so each run acts on the
                         // player once rather than keeping an effect going; with a 20-tick period
                         // that is once per second.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.harm." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, 200, 10));
                     }
                     //Starts Heal
                     if (!player.hasPermission("youreffects.heal")) {
                         // HEAL is instant as well; if a run applies both, HARM goes first because
                         // of the order of the searches.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.heal." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 200, 10));
                     }
                     //Starts Health Boost
                     if (!player.hasPermission("youreffects.health.boost")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.health.boost." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 200, 10));
                     }
                     //Starts Hunger
                     if (!player.hasPermission("youreffects.hunger")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.hunger." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, 10));
                     }
                     //Starts Increase Damage
                     if (!player.hasPermission("youreffects.increase.damage")) {
                         // The node spells the effect as increase.damage, while the effect type is
                         // INCREASE_DAMAGE; only the node strings written here are checked.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.increase.damage." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 10));
                     }
                     //Starts Invisibility
                     if (!player.hasPermission("youreffects.invisibility")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.invisibility." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200, 10));
                     }
                     //Starts Jump
                     if (!player.hasPermission("youreffects.jump")) {
                         // Example with youreffects.jump.7 and youreffects.jump.3: passes 100 to 8
                         // fail, pass 7 applies JUMP with amplifier 7, pass 6 resets and breaks,
                         // so 94 numbered checks run.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.jump." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 200, 10));
                     }
                     //Starts Levitation
                     if (!player.hasPermission("youreffects.levitation")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.levitation." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 200, 10));
                     }
                     //Starts Luck
                     if (!player.hasPermission("youreffects.luck")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.luck." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 200, 10));
                     }
                     //Starts Night Vision
                     if (!player.hasPermission("youreffects.night.vision")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.night.vision." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200, 10));
                     }
                     //Starts Poison
                     if (!player.hasPermission("youreffects.poison")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.poison." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 10));
                     }
                     //Starts Regeneration
                     if (!player.hasPermission("youreffects.regeneration")) {
                         // Like every effect here, REGENERATION lasts 200 ticks and is reapplied
                         // every 20, so the player keeps it only while the task runs and the node
                         // is held.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.regeneration." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 10));
                     }
                     //Starts Saturation
                     if (!player.hasPermission("youreffects.saturation")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.saturation." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 200, 10));
                     }
                     //Starts Slow
                     if (!player.hasPermission("youreffects.slow")) {
                         // youreffects.slow and youreffects.slow.digging are different strings.
                         // This search tests youreffects.slow and youreffects.slow.N only, and
                         // SLOW_DIGGING has its own search further down.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.slow." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 10));
                     }
                     //Starts Slow Digging
                     if (!player.hasPermission("youreffects.slow.digging")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.slow.digging." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 10));
                     }
                     //Starts Speed
                     if (!player.hasPermission("youreffects.speed")) {
                         // Example with youreffects.speed.3 and youreffects.speed.1 but no bare
                         // node: 100 to 4 fail, 3 applies SPEED amplifier 3 and sets the flag, the
                         // pass at 2 resets and breaks, and speed.1 is never tested.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.speed." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 10));
                     }
                     //Starts UnLuck
                     if (!player.hasPermission("youreffects.unluck")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.unluck." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, 200, 10));
                     }
                     //Starts Water Breathing
                     if (!player.hasPermission("youreffects.water.breathing")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.water.breathing." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 200, 10));
                     }
                     //Starts Weakness
                     if (!player.hasPermission("youreffects.weakness")) {
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.weakness." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 200, 10));
                     }
                     //Starts Wither
                     if (!player.hasPermission("youreffects.wither")) {
                         // The last search; after it founded is 0 again, as it is after every
                         // search.
                         for (int startvalue = 100; startvalue >= 1 || founded == 1; startvalue--) {
                             if (founded == 1) {
                                 founded = 0;
                                 break;
                             } else {
                                 perm = "youreffects.wither." + startvalue;
                                 if (player.hasPermission(perm)) {
                                     player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 200, startvalue));
                                     founded = 1;
                                 }
                             }
                         }
                     } else {
                         // The run ends after this effect, and the next run starts 20 ticks later
                         // with fresh locals.
                         player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 200, 10));
                     }
                 }
            }

        },10,20));
    }

    /**
     * Works with onPlayerJoin through the tasks map: join stores the id, and this handler takes it
     * out and stops the task.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event){
        // remove returns the stored id and drops the entry in one step. It returns null when no
        // task was recorded for this Player, such as a player who joined before the listener was
        // registered.
        Integer task = tasks.remove(event.getPlayer());
        // cancelTask takes an int, so passing a null Integer would throw a NullPointerException
        // when unboxed; this check turns a quit with no task into a no-op.
        if (task != null) {
            // Stops the repeating runs. Without it the task would keep firing every second with
            // the stored Player reference after the player has left.
            Bukkit.getScheduler().cancelTask(task);
        }
    }

}
