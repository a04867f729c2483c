// Stand-in for Bukkit's Scoreboard: its teams.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new LinkedHashMap<>();

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        teams.put(name, new Team(name));
        return teams.get(name);
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /**
     * A live view here; Bukkit returns an immutable set.
     */
    public Collection<Team> getTeams() {
        return teams.values();
    }
}
