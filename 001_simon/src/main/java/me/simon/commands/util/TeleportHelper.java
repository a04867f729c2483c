/*
 * Delays player teleports and blocks or cancels them during a combat window, using two static maps
 * keyed by player UUID. teleport files the move as a Runnable in teleportMap and schedules it
 * after teleportTimeTicks. onDamage marks the player in damageMap, schedules that mark's removal
 * and drops any pending Runnable. The scheduled check then runs the move only if the player is out
 * of combat and the same Runnable is still stored. The private overload does the move, either
 * inside the entity's current world or into another one.
 */
package me.simon.commands.util;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import me.simon.Main;
import me.simon.commands.TPACommand;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/**
 * Both maps are static and unsynchronized, so every caller shares one set of pending teleports and
 * combat marks.
 */
public class TeleportHelper {

    // UUID, Runnable
    public static HashMap<UUID, Runnable> teleportMap = new HashMap<>();
    //UUID, Delay in Ticks
    public static HashMap<UUID, Long> damageMap = new HashMap<>();

    /**
     * @param player PlayerEntity to teleport
     * @param location Position to teleport to
     * @param dimensionType DimensionType ID to teleport to
     * @param teleportType Where the teleport was initiated from
     */
    public static void teleport(class_1657 player, class_243 location, int dimensionType, TeleportType teleportType) {

        // Any combat mark refuses the request outright, so nothing is queued.
        if (damageMap.containsKey(player.method_5667())) {
            player.method_9203(new class_2585("You can not teleport while in combat.").method_10854(class_124.field_1061));
            return;
        }
        // The countdown text uses integer division, so 70 ticks reads as 3 seconds, and delays of
        // 20 ticks or less get no text at all.
        if (Main.settings.teleportTimeTicks > 20) {
            player.method_9203(new class_2585("Teleporting in ").method_10854(class_124.field_1054).method_10852(new class_2585((Main.settings.teleportTimeTicks / 20) +" ").method_10854(class_124.field_1065).method_10852(new class_2585("seconds.").method_10854(class_124.field_1054))));
        }

        // A new request overwrites the player's earlier Runnable, which makes the earlier
        // scheduled check fail its identity test below.
        teleportMap.put(player.method_5667(), () -> {
            teleport(player, class_2874.method_12490(dimensionType), location.field_1352, location.field_1351, location.field_1350);
                switch (teleportType) {
                    case TPA:
                        player.method_9203(new class_2585("Teleporting...").method_10854(class_124.field_1054));
                        // The TPA entry is cleared only when the move actually runs, not when the
                        // request is queued.
                        TPACommand.playerMap.remove(player.method_5667());
                        break;
                    case HOME:
                        player.method_9203(new class_2585("Teleporting you to your home...").method_10854(class_124.field_1054));
                        break;
                    case WARP:
                        player.method_9203(new class_2585("Warping...").method_10854(class_124.field_1056).method_10854(class_124.field_1054));
                        break;
                    case SPAWN:
                        player.method_9203(new class_2588("Teleporting you to spawn...").method_10854(class_124.field_1054));
                        break;
                }
            });

        // The reference is captured now so the delayed check can tell this request from a later
        // one for the same UUID.
        Runnable task = teleportMap.get(player.method_5667());
        SimpleScheduler.schedule(Main.settings.teleportTimeTicks, () -> {
            // Both checks are repeated at run time because damage or a newer request may arrive
            // during the delay.
            if (!damageMap.containsKey(player.method_5667()) && teleportMap.get(player.method_5667()) == task) {
                // The entry is removed before it runs, so each queued Runnable fires at most once.
                teleportMap.remove(player.method_5667()).run();
            }
        });
    }

    public static void onDamage(class_1657 player) {
        // A combat timer of zero turns off both the combat mark and the cancelling of pending
        // teleports.
        if (Main.settings.combatTimerTicks == 0) {
            return;
        }
        // The stored value is the timer length, not a remaining count; only the key is read
        // elsewhere in this class.
        damageMap.put(player.method_5667(), Main.settings.combatTimerTicks);
        SimpleScheduler.combatScheduler(Main.settings.combatTimerTicks, () -> {
            damageMap.remove(player.method_5667());
            player.method_9203(new class_2585("You can now teleport again").method_10854(class_124.field_1080).method_10854(class_124.field_1056));
        }, player.method_5667());

        // Removing the Runnable is enough to cancel, since the scheduled check compares against
        // the stored entry.
        if (teleportMap.containsKey(player.method_5667())) {
            teleportMap.remove(player.method_5667());
            player.method_9203(new class_2585("Teleporting cancelled.").method_10854(class_124.field_1061));
        }
    }

    private static void teleport(class_1297 target, class_2874 type, double x, double y, double z) {
        // Throws NullPointerException if the entity reports no server.
        class_3218 serverWorld = Objects.requireNonNull(target.method_5682()).method_3847(type);

        class_2338 blockPos = new class_2338(x, y, z);
        // When the position fails this check, the target only gets the refusal text and nothing
        // moves.
        if (!class_1937.method_25953(blockPos)) {
            target.method_9203(new class_2585("Can not teleport to this location.").method_10854(class_124.field_1061));
        } else {
            if (target instanceof class_3222) {
                class_1923 chunkPos = new class_1923(new class_2338(x, y, z));
                // The ticket at level 1 for the destination chunk is keyed by the entity's numeric
                // id and is added before the move.
                serverWorld.method_14178().method_17297(class_3230.field_19347, chunkPos, 1, target.method_5628());
                target.method_5848();
                if (((class_3222)target).method_6113()) {
                    ((class_3222)target).method_7358(true, true);
                }

                // Same-world moves take the first call; any other world takes the second.
                if (serverWorld == target.field_6002) {
                    ((class_3222)target).field_13987.method_14363(x, y, z, target.field_6031, target.field_5965);
                } else {
                    ((class_3222)target).method_14251(serverWorld, x, y, z, target.field_6031, target.field_5965);
                }
            } else {
                // Yaw and pitch are passed through method_15393, then pitch is clamped to [-90,
                // 90], so a pitch of 120 ends as 90.
                float yaw = class_3532.method_15393(target.field_6031);
                float pitch = class_3532.method_15393(target.field_5965);
                pitch = class_3532.method_15363(pitch, -90.0F, 90.0F);
                if (serverWorld == target.field_6002) {
                    target.method_5808(x, y, z, yaw, pitch);
                    target.method_5847(yaw);
                } else {
                    // Non-player entities are recreated in the target world and the original is removed
                    target.method_18375();
                    target.field_6026 = serverWorld.field_9247.method_12460();
                    class_1297 entity = target;
                    // The copy is made from the entity's type in the target world; a null result
                    // returns early and skips the velocity step.
                    target = target.method_5864().method_5883(serverWorld);
                    if (target == null) {
                        return;
                    }

                    target.method_5878(entity);
                    target.method_5808(x, y, z, yaw, pitch);
                    target.method_5847(yaw);
                    serverWorld.method_18769(target);
                    // The old entity is only flagged after its copy has been added to the target
                    // world.
                    entity.field_5988 = true;
                }
            }

            // Unless the target is a class_1309 whose method_6128 returns true, vertical velocity
            // is zeroed, so (2, -5, 1) becomes (2, 0, 1).
            if (!(target instanceof class_1309) || !((class_1309)target).method_6128()) {
                target.method_18799(target.method_18798().method_18805(1.0D, 0.0D, 1.0D));
                target.method_24830(true);
            }
        }
    }
}
