/*
 * On join, calls createPlayer before reading the rank. It then colours the display name and adds
 * the player to the rank's tab team on Rang.tab.
 */
package me.simon.Listener;

import me.simon.commands.Command_rang;
import me.simon.main.Rang;
import me.simon.mysql.MySQLRang;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Team;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		MySQLRang.createPlayer(p.getUniqueId().toString());
		
		int rang = MySQLRang.getRang(p.getUniqueId().toString());
		p.setDisplayName(Command_rang.FARBE[rang] + p.getName());
		
		//Tab: das Team des Rangs, falls es eins gibt (z.B. 00000Admin)
		for(Team team : Rang.tab.getTeams()) {
			// Every team whose name ends with the rank name gets the player.
			if(team.getName().endsWith(Command_rang.RANG[rang])) {
				team.addPlayer(p);
			}
		}
		p.setScoreboard(Rang.tab);
	}
}
