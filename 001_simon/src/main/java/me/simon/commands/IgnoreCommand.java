/*
 * Adds an /ignore command that toggles a target player in the sender's list inside
 * Main.tpData.ignoreMap, keyed by UUID, then saves the data. Unlike the home and teleport
 * commands, it sets no permission requirement.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import me.simon.Main;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2585;
import net.minecraft.class_2588;

public class IgnoreCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("ignore")
                .then(class_2170.method_9244("target", class_2186.method_9305())
                        .executes(IgnoreCommand::ignore)));
    }

    private static int ignore(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        UUID senderUUID = ctx.getSource().method_9207().method_5667();
        UUID ignoredUUID = class_2186.method_9315(ctx, "target").method_5667();
        // The list is created on a sender's first use, so the get calls below never return null.
        if (!Main.tpData.ignoreMap.containsKey(senderUUID)) {
            Main.tpData.ignoreMap.put(senderUUID, new ArrayList<>());
        }

        // Repeating the command for the same target undoes it: the first call adds the UUID and
        // the second removes it, so this path never stores a duplicate.
        if (!Main.tpData.ignoreMap.get(senderUUID).contains(ignoredUUID)) {
            Main.tpData.ignoreMap.get(senderUUID).add(ignoredUUID);
            ctx.getSource().method_9226(new class_2585("You are now ignoring ").method_10854(class_124.field_1054)
                    .method_10852(class_2186.method_9315(ctx, "target").method_5477().method_10854(class_124.field_1065)), false);
        } else {
            Main.tpData.ignoreMap.get(senderUUID).remove(ignoredUUID);
            ctx.getSource().method_9226(new class_2588("You are no longer ignoring ").method_10854(class_124.field_1054)
                    .method_10852(class_2186.method_9315(ctx, "target").method_5477().method_10854(class_124.field_1065)), false);
        }
        // Saved after either branch; an IOException is only printed and the in-memory change is
        // kept.
        try {
            Main.tpData.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
