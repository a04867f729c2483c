/*
 * Handles teleport requests: /tpa records a pending request in the static playerMap, keyed by the
 * target's UUID and holding the requester's UUID, and /tpaccept or /tpadeny from the target
 * consumes it. Each target holds at most one pending request, so a newer /tpa replaces an older
 * one. A scheduled task drops a request that is still pending after a delay, and an accepted
 * request moves the requester through TeleportHelper.teleport with TeleportType.TPA. All three
 * commands share the tpaPermissionLevel setting.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.UUID;

import me.simon.Main;
import me.simon.commands.util.SimpleScheduler;
import me.simon.commands.util.TeleportHelper;
import me.simon.commands.util.TeleportType;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2558;
import net.minecraft.class_2583;
import net.minecraft.class_2585;

public class TPACommand {

    /**
     * Receiver UUID to the UUID of the player asking to teleport to them; one entry per receiver.
     */
    public static HashMap<UUID, UUID> playerMap = new HashMap<>();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("tpa")
                .requires(scs -> scs.method_9259(Main.settings.tpaPermissionLevel))
                .then(class_2170.method_9244("target", class_2186.method_9305())
                        .executes(TPACommand::tpa)));

        dispatcher.register(class_2170.method_9247("tpaccept")
                .requires(scs -> scs.method_9259(Main.settings.tpaPermissionLevel))
                .executes(TPACommand::tpaccept));

        dispatcher.register(class_2170.method_9247("tpadeny")
                .requires(scs -> scs.method_9259(Main.settings.tpaPermissionLevel))
                .executes(TPACommand::tpadeny));
    }

    private static int tpa(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_1657 receiver = class_2186.method_9315(ctx, "target");
        class_1657 sender = ctx.getSource().method_9207();
        // Self-requests are refused before the map is touched, so no entry or timer is created for
        // them.
        if (sender.equals(receiver)) {
            sender.method_9203(new class_2585("You can not teleport to this player.").method_10854(class_124.field_1061));
            return 1;
        }
        // Any older request to the same receiver is dropped here, so only the latest requester can
        // be accepted.
        playerMap.remove(receiver.method_5667());
        playerMap.put(receiver.method_5667(), sender.method_5667());
        // The task keeps the two player objects captured here; because of the conditional remove
        // inside, a timer whose request was accepted, denied or replaced by another player's /tpa
        // sends no expiry message.
        SimpleScheduler.schedule(300L, () -> {
            // Only expire the request if it is still the pending one from this sender
            if (playerMap.remove(receiver.method_5667(), sender.method_5667())) {
                receiver.method_9203(new class_2585("Teleport request expired.").method_10854(class_124.field_1061));
                sender.method_9203(new class_2585("Teleport request expired.").method_10854(class_124.field_1061));
            }
        });
        sender.method_9203(new class_2585("Teleport request sent to ").method_10854(class_124.field_1054)
                .method_10852(receiver.method_5477().method_10854(class_124.field_1065)));

        // The receiver gets clickable [ACCEPT] and [DENY] texts whose click events carry /tpaccept
        // and /tpadeny.
        receiver.method_9203(sender.method_5477().method_10854(class_124.field_1065)
                .method_10852(new class_2585(" wants to teleport to you. ").method_10854(class_124.field_1054)
                .method_10852(new class_2585("[ACCEPT]").method_10862(new class_2583()
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpaccept"))
                        .method_10977(class_124.field_1060).method_10982(true))).method_10864("  ")
                .method_10852(new class_2585("[DENY]").method_10862(new class_2583()
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, "/tpadeny"))
                        .method_10977(class_124.field_1061).method_10982(true)))));
        return 1;
    }

    private static int tpaccept(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_1657 receiver = ctx.getSource().method_9207();
        if (!playerMap.containsKey(receiver.method_5667())) {
            ctx.getSource().method_9226(new class_2585("There are currently no teleport requests for you.").method_10854(class_124.field_1054), false);
            return 1;
        }
        // remove both reads and clears the entry, so a second /tpaccept finds nothing; if the UUID
        // lookup then yields null the request is still consumed and the receiver sees the
        // no-request message.
        class_1657 sender = ctx.getSource().method_9211().method_3760().method_14602(playerMap.remove(receiver.method_5667()));
        if (sender == null) {
            ctx.getSource().method_9226(new class_2585("There are currently no teleport requests for you.").method_10854(class_124.field_1054), false);
            return 1;
        }
        // The requester is the one moved, to the receiver's position and dimension id as they are
        // at acceptance, not when /tpa was sent.
        TeleportHelper.teleport(sender, receiver.method_19538(), receiver.field_6026.method_12484(), TeleportType.TPA);
        return 1;
    }

    private static int tpadeny(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        if (!playerMap.containsKey(ctx.getSource().method_9207().method_5667())) {
            ctx.getSource().method_9226(new class_2585("There are currently no teleport requests for you.").method_10854(class_124.field_1054), false);
            return 1;
        }
        // Denying only drops the entry and tells the receiver; the requester gets no message, and
        // the pending timer later finds no match and stays silent.
        ctx.getSource().method_9226(new class_2585("Denied teleportation request.").method_10854(class_124.field_1054), false);
        playerMap.remove(ctx.getSource().method_9207().method_5667());
        return 1;
    }
}
