// Stand-in for Bukkit's Team: a member's tab prefix is printed when it changes.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Team {
    private final String name;
    private final Set<Player> players = new LinkedHashSet<>();
    private String prefix = "";

    Team(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        players.forEach(this::show);
    }

    /**
     * A player may join several teams here; Bukkit removes it from its earlier team.
     */
    public void addPlayer(Player player) {
        if (players.add(player)) {
            show(player);
        }
    }

    private void show(Player player) {
        Bukkit.getServer().print("* " + player.getName() + " tab prefix " + prefix + " (team " + name + ")");
    }
}
