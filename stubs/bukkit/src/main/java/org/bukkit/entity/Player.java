// Stand-in for Bukkit's Player: an offline-mode UUID from the name; display name changes are printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {
    private String displayName = getName();
    public Scoreboard scoreboard;

    public Player(String name) {
        super(name);
    }

    /**
     * Always the name's offline-mode UUID; Bukkit on an online-mode server gives the account UUID.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        Bukkit.getServer().print("* " + getName() + " display name " + displayName);
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
