/*
 * Registers /reload, which requires method_9259(1) and reloads settings and then teleport data
 * into the shared Main objects.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;

import me.simon.Main;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class ReloadCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("reload")
                .requires(scs -> scs.method_9259(1))
                .executes(ReloadCommand::reloadCommand));
    }

    private static int reloadCommand(CommandContext<class_2168> ctx) {
        // Settings load first. An IOException there skips the data load and is only printed, and
        // the command still returns 1 without messaging the sender.
        try {
            Main.settings.load();
            Main.tpData.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
