/*
 * Registers an invsee command that opens another player's inventory for the sender. register
 * builds the command tree on the given dispatcher. invsee then runs on each call: it resolves the
 * target and opens a menu on the sender that is built around the target's own field_7514 object.
 */
package me.simon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.simon.Main;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public class InvseeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Gated by invseePermissionLevel from the loaded settings. A bare invsee with no target
        // has no executes, so it is an incomplete command.
        dispatcher.register(class_2170.method_9247("invsee")
                .requires(scs -> scs.method_9259(Main.settings.invseePermissionLevel))
                .then(class_2170.method_9244("target", class_2186.method_9305())
                        .executes(InvseeCommand::invsee)));
    }

    private static int invsee(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 target = class_2186.method_9315(ctx, "target");
        ctx.getSource().method_9207().method_17355(new class_3908() {
            @Override
            public class_2561 method_5476() {
                return target.method_5477();
            }

            @Override
            public class_1703 createMenu(int i, class_1661 playerInventory, class_1657 playerEntity) {
                return class_1707.method_19245(i, playerInventory, target.field_7514);
            }
        });
        // Brigadier's usual success count of one.
        return 1;
    }
}
