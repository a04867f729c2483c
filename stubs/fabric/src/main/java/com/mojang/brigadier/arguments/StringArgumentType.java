// Stand-in for Mojang's Brigadier: string arguments.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static ArgumentType<String> greedyString() {
        return new ArgumentType<>() {
            @Override
            public String parse(String input) {
                return input;
            }

            @Override
            public boolean greedy() {
                return true;
            }
        };
    }

    public static String getString(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, String.class);
    }
}
