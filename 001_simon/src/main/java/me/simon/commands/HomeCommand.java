/*
 * Registers /home and /sethome behind settings.homePermissionLevel and keeps one home per player
 * in the shared Main.tpData.homeMap. /sethome stores a position paired with a dimension id and
 * saves the data; /home reads that pair back and hands it to TeleportHelper.teleport with
 * TeleportType.HOME.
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
import me.simon.config.Config;
import me.simon.config.Data;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2585;

public class HomeCommand {

    /**
     * Read once when the class loads, so Main.tpData and Main.settings must already be set by
     * then; a later reassignment of those fields in Main is not seen here.
     */
    static Data data = Main.tpData;
    static Config settings = Main.settings;

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("home")
                .requires(scs -> scs.method_9259(settings.homePermissionLevel))
                .executes(HomeCommand::home));

        dispatcher.register(class_2170.method_9247("sethome")
                .requires(scs -> scs.method_9259(settings.homePermissionLevel))
                .executes(HomeCommand::setHome));
    }

    private static int home(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_1657 sender = ctx.getSource().method_9207();
        // Without an earlier /sethome under the same key the player only gets a red hint and no
        // teleport; the command still returns 1.
        if (!data.homeMap.containsKey(sender.method_5845())) {
            sender.method_9203(new class_2585("Use command /sethome to set your home.").method_10854(class_124.field_1061));
            return 1;
        }

        class_243 tempLoc = data.homeMap.get(sender.method_5845()).getKey();
        int dimType = data.homeMap.get(sender.method_5845()).getValue();
        TeleportHelper.teleport(ctx.getSource().method_9207(), tempLoc, dimType, TeleportType.HOME);
        return 1;
    }

    private static int setHome(CommandContext<class_2168> ctx) throws CommandSyntaxException {

        // Replaces any earlier home; the entry's key is the source's position and its value the
        // integer id of the source's dimension, the order home() unpacks with getKey and getValue.
        data.homeMap.put(ctx.getSource().method_9207().method_5845(), new AbstractMap.SimpleEntry<>(ctx.getSource().method_9222(), ctx.getSource().method_9225().method_8597().method_12460().method_12484()));
        ctx.getSource().method_9226(new class_2585("New home location set.").method_10854(class_124.field_1065), false);
        try {
            data.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
