/*
 * Lists every rank name to the sender in its own colour. RANG and FARBE are parallel arrays
 * indexed by the rank number that the listeners read from MySQLRang.
 */
package me.simon.commands;

import me.simon.main.Rang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command_rang implements CommandExecutor {
	
	//Die Ränge nach ihrer Nummer in der Datenbank, mit ihrer Farbe
	public static final String[] RANG = {"Spieler", "Moderator", "Supporter", "Youtuber", "Builder", "Developer", "Admin", "Premium"};
	/**
	 * Must keep the same length and order as RANG; for example, index 6 pairs Admin with §4.
	 */
	public static final String[] FARBE = {"§8", "§d", "§e", "§5", "§a", "§b", "§4", "§6"};
	
	public Command_rang(Rang main) {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(Rang.prefix + "§7Alle Ränge:");
		for(int i = 0; i < RANG.length; i++) {
			sender.sendMessage(FARBE[i] + RANG[i]);
		}
		return false;
	}
}
