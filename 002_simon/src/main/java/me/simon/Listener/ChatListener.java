/*
 * Colours each chat line by the sender's database rank: the name in that rank's FARBE colour, then
 * >> and the message, which Bukkit puts at %2$s.
 */
package me.simon.Listener;

import me.simon.commands.Command_rang;
import me.simon.main.Rang;
import me.simon.mysql.MySQLRang;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	public ChatListener(Rang main) {
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		int rang = MySQLRang.getRang(p.getUniqueId().toString());
		e.setFormat(Command_rang.FARBE[rang] + p.getName() + " §7>> §f%2$s");
	}
}
