// Stand-in for Bukkit's CommandSender: what it receives is printed with its name.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender {
    private final String name;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print(name + ": " + message);
    }
}
