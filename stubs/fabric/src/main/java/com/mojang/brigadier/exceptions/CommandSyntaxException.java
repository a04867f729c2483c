// Stand-in for Mojang's Brigadier: a command's error, shown to the sender.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
