// Stand-in for Bukkit's (plugin) command: a plugin.yml command and its executor.
package org.bukkit.command;

public class Command {
    public CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
