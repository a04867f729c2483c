/*
 * Registers three commands that share one warp-name argument and one in-memory map in Main.tpData,
 * keyed by that name and holding a position paired with a dimension number. /warp looks the name
 * up and hands the stored pair to TeleportHelper.teleport as a WARP teleport. /createwarp stores
 * the sender's current position and dimension, and /deletewarp removes an entry. Both editing
 * commands save the map right after changing it, and every path returns 1.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.AbstractMap;

import me.simon.Main;
import me.simon.commands.util.SuggestionsProvider;
import me.simon.commands.util.TeleportHelper;
import me.simon.commands.util.TeleportType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2585;
import net.minecraft.class_2588;

public class WarpCommand {
    /**
     * Each argument is a Brigadier greedy string, so a warp name takes the rest of the input and
     * may contain spaces.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Using warps is checked against its own setting, so its required level can differ from
        // the one for creating and deleting warps.
        dispatcher.register(class_2170.method_9247("warp").requires((source) -> {
            return source.method_9259(Main.settings.warpPermissionLevel);
        }).then(class_2170.method_9244("warp name", StringArgumentType.greedyString()).suggests(SuggestionsProvider.warpSuggestions()).executes(WarpCommand::warp)));

        // Unlike the other two, this argument offers no name suggestions.
        dispatcher.register(class_2170.method_9247("createwarp").requires((source) -> {
            return source.method_9259(Main.settings.warpManagementPermissionLevel);
        }).then(class_2170.method_9244("warp name", StringArgumentType.greedyString()).executes(WarpCommand::createWarp)));

        dispatcher.register(class_2170.method_9247("deletewarp").requires((source) -> {
            return source.method_9259(Main.settings.warpManagementPermissionLevel);
        }).then(class_2170.method_9244("warp name", StringArgumentType.greedyString()).suggests(SuggestionsProvider.warpSuggestions()).executes(WarpCommand::deleteWarp)));
    }

    private static int warp(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // A missing name only sends the red message, and the result is still 1.
        if (!Main.tpData.warpMap.containsKey(StringArgumentType.getString(ctx, "warp name"))) {
            ctx.getSource().method_9226(new class_2585("This warp does not exist.").method_10854(class_124.field_1061), false);
            return 1;
        }

        // The entry's key is the position and its value the dimension number stored by createWarp.
        class_243 tploc = Main.tpData.warpMap.get(StringArgumentType.getString(ctx, "warp name")).getKey();
        int dimType = Main.tpData.warpMap.get(StringArgumentType.getString(ctx, "warp name")).getValue();

        TeleportHelper.teleport(ctx.getSource().method_9207(), tploc, dimType, TeleportType.WARP);
        return 1;
    }

        private static int createWarp(CommandContext<class_2168> ctx) {
        String warpName =  StringArgumentType.getString(ctx, "warp name");
        // Map.put replaces any warp already under this name, so creating an existing name again
        // moves that warp to the sender.
        Main.tpData.warpMap.put(warpName, new AbstractMap.SimpleEntry<>(ctx.getSource().method_9222(), ctx.getSource().method_9225().method_8597().method_12460().method_12484()));
        // If saving fails, the trace is printed, the warp stays in memory and the success message
        // is still sent.
        try {
            Main.tpData.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ctx.getSource().method_9226(new class_2585("Created warp: ").method_10854(class_124.field_1065).method_10852(new class_2585(warpName).method_10854(class_124.field_1054)), true);
        return 1;
    }

    private static int deleteWarp(CommandContext<class_2168> ctx) {

        if (!Main.tpData.warpMap.containsKey(StringArgumentType.getString(ctx, "warp name"))) {
            ctx.getSource().method_9226(new class_2588("This warp does not exist.").method_10854(class_124.field_1061), false);
        } else {
            // The entry leaves the map before saving, so a failed save only prints the trace and
            // the warp stays removed in memory.
            Main.tpData.warpMap.remove(StringArgumentType.getString(ctx, "warp name"));
            try {
                Main.tpData.save();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String warpName = StringArgumentType.getString(ctx, "warp name");

            ctx.getSource().method_9226(new class_2585("Deleted warp: ").method_10854(class_124.field_1065).method_10852(new class_2585(warpName).method_10854(class_124.field_1054)), true);
        }
        return 1;
    }
}
