/*
 * Registers /enderchest and its alias /ec, which open the executing player's ender chest through a
 * menu factory. enderChest builds the factory with createContainerFactory and passes it to
 * method_17355 on the player who ran the command. The factory names the screen "Ender Chest" and
 * builds a class_1707 menu over method_7274 of the player it is given.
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
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3908;

public class EnderChestCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("enderchest")
                .requires(scs -> scs.method_9259(Main.settings.enderChestPermissionLevel))
                .executes(EnderChestCommand::enderChest));

        // This is registered as a second literal rather than a redirect, so each name carries its
        // own copy of the requirement and executor.
        dispatcher.register(class_2170.method_9247("ec")
                .requires(scs -> scs.method_9259(Main.settings.enderChestPermissionLevel))
                .executes(EnderChestCommand::enderChest));
    }

    private static int enderChest(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // Any CommandSyntaxException from method_9207 propagates out of the executor to the
        // dispatcher.
        class_3222 playerEntity = ctx.getSource().method_9207();
        playerEntity.method_17355(createContainerFactory(playerEntity));
        return 1;
    }

    public static class_3908 createContainerFactory(class_3222 playerEntity) {
        // This runs once each time a factory is built, before any menu is created from it.
        playerEntity.method_7281(class_3468.field_15424);
        return new class_3908() {
            @Override
            public class_2561 method_5476() {
                return new class_2585("Ender Chest");
            }

            @Override
            public class_1703 createMenu(int i, class_1661 playerInventory, class_1657 playerEntity) {
                return class_1707.method_19245(i, playerInventory, playerEntity.method_7274());
            }
        };
    }
}
