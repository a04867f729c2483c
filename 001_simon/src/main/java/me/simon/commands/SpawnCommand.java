/*
 * Registers /spawn and /setspawn, each gated by its own configured level. /setspawn stores the
 * sender's position, paired with an int from the world's dimension, in Main.tpData.spawn and saves
 * it. /spawn reads that pair back and hands both parts to TeleportHelper.teleport with
 * TeleportType.SPAWN.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.AbstractMap;

import me.simon.Main;
import me.simon.commands.util.TeleportHelper;
import me.simon.commands.util.TeleportType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2585;

public class SpawnCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("spawn")
                .requires(scs -> scs.method_9259(Main.settings.spawnPermissionLevel))
                .executes(SpawnCommand::spawn));

        dispatcher.register(class_2170.method_9247("setspawn")
                .requires(scs -> scs.method_9259(Main.settings.spawnManagementPermissionLevel))
                .executes(SpawnCommand::setSpawn));
    }

    private static int setSpawn(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // The new entry replaces the old one before save(), so the in-memory spawn is updated even
        // when saving throws.
        Main.tpData.spawn = new AbstractMap.SimpleEntry<>(ctx.getSource().method_9222(), ctx.getSource().method_9225().method_8597().method_12460().method_12484());
        try {
            Main.tpData.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        class_243 spawnloc = Main.tpData.spawn.getKey();
        ctx.getSource().method_9226(new class_2585("Set spawn to location: ").method_10854(class_124.field_1054)
        .method_10864(spawnloc.field_1352 + ", " + spawnloc.field_1351 + ", " + spawnloc.field_1350).method_10854(class_124.field_1065), true);
        return 1;
    }

    private static int spawn(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_243 spawnloc = Main.tpData.spawn.getKey();
        int dimType = Main.tpData.spawn.getValue();
        // A spawn at exactly 0.0, 0.0, 0.0 counts as unset. A /setspawn made at the origin would
        // therefore later answer that no spawn is set.
        if (!spawnloc.equals(new class_243(0, 0, 0))) {
            TeleportHelper.teleport(ctx.getSource().method_9207(), spawnloc, dimType, TeleportType.SPAWN);
        } else {
            ctx.getSource().method_9226(new class_2585("&eThere is no spawn set yet."), true);
        }
        return 1;
    }
}
