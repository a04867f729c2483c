// Stand-in for Minecraft's EntityArgumentType: a player's name, looked up among the online players.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 {
    public static ArgumentType<String> method_9305() {
        // Takes a plain name, while Minecraft also parses selectors such as @p.
        return name -> name;
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String argument) throws CommandSyntaxException {
        String name = ctx.getArgument(argument, String.class);
        for (class_3222 player : ctx.getSource().method_9207().method_5682().players) {
            if (player.name.equals(name)) {
                return player;
            }
        }
        throw new CommandSyntaxException("No player was found");
    }
}
