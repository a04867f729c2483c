// Stand-in for Minecraft's ServerCommandSource: a player's, with that player's op level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public boolean method_9259(int level) {
        return player.permissionLevel >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        return player;
    }

    public class_243 method_9222() {
        return player.method_19538();
    }

    public MinecraftServer method_9211() {
        return player.method_5682();
    }

    public class_3218 method_9225() {
        return (class_3218) player.field_6002;
    }

    public void method_9226(class_2561 text, boolean broadcastToOps) {
        // Ignores broadcastToOps, which in Minecraft also sends the message to other operators.
        player.method_9203(text);
    }
}
