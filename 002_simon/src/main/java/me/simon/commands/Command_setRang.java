/*
 * Handles /setrang <rank> <player>, which sets an online player straight to a named rank whatever
 * their current one is. It stores the number through MySQLRang and recolours the display name and
 * the tab-list team prefix. Rank names map case-insensitively to the values and colours the
 * promote command also uses: Spieler 0 §8, Moderator 1 §d, Supporter 2 §e, Youtuber 3 §5, Builder
 * 4 §a, Developer 5 §b, Admin 6 §4, Premium 7 §6. onCommand picks the branch and sends the config
 * text for the new rank, and setPrefix keeps one main-scoreboard team per player name.
 */
package me.simon.commands;

import me.simon.main.Rang;
import me.simon.mysql.MySQLRang;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Command_setRang implements CommandExecutor {

	/**
	 * Used only to read message templates from the plugin config.
	 */
	private Rang ms;
	public Command_setRang(Rang main) {
		ms = main;
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	// Other senders than players get a fixed error and the method returns immediately.
    	if(!(sender instanceof Player)) {
    		sender.sendMessage("§4Error: §cDieser Befehl ist nur für Spieler!");
    		return true;
    	}
    	Player p = (Player)sender;
		//Ohne (Online-)Ziel werden die Nachrichten mit dem eigenen Namen gebaut, die Prüfungen unten antworten
		Player target = args.length == 2 && Bukkit.getPlayer(args[1]) != null ? Bukkit.getPlayer(args[1]) : p;
		
		//Mögliche Fehlermeldungen bei /setrang
		
		String MaxPromote = ms.getConfig().getString("Config.ErrorMaxPromote");
		String NoPerm = ms.getConfig().getString("Config.ErrorNoPerm");
		String Usage = ms.getConfig().getString("Config.ErrorWrongUsageSetRang");
		
		//Prefixe/Nachrichtzeug für die Promotes
		String PromoteAdmin = ms.getConfig().getString("Config.PromoteAdmin");
		String PromoteDev = ms.getConfig().getString("Config.PromoteDev");
		String PromoteYT = ms.getConfig().getString("Config.PromoteYT");
		String PromoteSup = ms.getConfig().getString("Config.PromoteSup");
		String PromoteMod = ms.getConfig().getString("Config.PromoteMod");
		String PromoteSpieler = ms.getConfig().getString("Config.PromoteSpieler");
		String PromoteBuilder = ms.getConfig().getString("Config.PromoteBuilder");
		String WrongRang = ms.getConfig().getString("Config.ErrorWrongUsageSetRang");
			WrongRang = WrongRang.replace("ae", "ä");
		
		
		String PromotePremium = ms.getConfig().getString("Config.PromotePremium");
		
		// Placeholders are filled before any argument is checked, so every template key must exist
		// in the config for any call, even /setrang without arguments.
		PromotePremium = PromotePremium.replace("%target%", target.getName());
		PromotePremium = PromotePremium.replace("%player%", p.getName());
		
		PromoteSpieler = PromoteSpieler.replace("%target%", target.getName());
		PromoteSpieler = PromoteSpieler.replace("%player%", p.getName());
		
		PromoteAdmin = PromoteAdmin.replace("%target%", target.getName());
		PromoteAdmin = PromoteAdmin.replace("%player%", p.getName());
		
		PromoteDev = PromoteDev.replace("%target%", target.getName());
		PromoteDev = PromoteDev.replace("%player%", p.getName());
		
		PromoteBuilder = PromoteBuilder.replace("%target%", target.getName());
		PromoteBuilder = PromoteBuilder.replace("%player%", p.getName());
		
		PromoteYT = PromoteYT.replace("%target%", target.getName());
		PromoteYT = PromoteYT.replace("%player%", p.getName());
		
		PromoteSup = PromoteSup.replace("%target%", target.getName());
		PromoteSup = PromoteSup.replace("%player%", p.getName());
		
		PromoteMod = PromoteMod.replace("%target%", target.getName());
		PromoteMod = PromoteMod.replace("%player%", p.getName());
		
		
		
		// No arguments: usage text for holders of Rang.setrang, no-permission text for others;
		// this node differs from the KCG.promote node that /promote checks.
		if(args.length == 0) {
			if(p.hasPermission("Rang.setrang")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Usage));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
			}
		}
		
		else if(args.length == 2) {
			
			if(p.hasPermission("Rang.setrang")) {
				// Needed because target fell back to the sender for an unknown name; without it
				// the sender's own rank would be changed.
				if(Bukkit.getPlayer(args[1]) == null) {
					p.sendMessage("§4Error: §cDieser Spieler exestiert nicht oder ist nicht online!");
				}else {
					
				// Rank names are compared ignoring case, so "admin" and "ADMIN" both select 6; the
				// current rank is never read, so a player can be lowered as well as raised, for
				// example from Admin straight to Spieler, which stores 0.
				if(args[0].equalsIgnoreCase("Admin")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteAdmin));
					// Here the display name changes before the database write, the reverse of the
					// order in /promote; the end state is the same.
					target.setDisplayName("§4" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 6);
					setPrefix(target, "§4");
				}else if (args[0].equalsIgnoreCase("Developer")){
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteDev));
					target.setDisplayName("§b" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 5);
					setPrefix(target, "§b");
				}else if(args[0].equalsIgnoreCase("Youtuber")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteYT));
					target.setDisplayName("§5" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 3);
					setPrefix(target, "§5");
				}else if(args[0].equalsIgnoreCase("Supporter")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteSup));
					target.setDisplayName("§e" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 2);
					setPrefix(target, "§e");	
				}else if(args[0].equalsIgnoreCase("Moderator")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteMod));
					target.setDisplayName("§d" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 1);
					setPrefix(target, "§d");	
				}else if(args[0].equalsIgnoreCase("Premium")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromotePremium));
					target.setDisplayName("§6" + target.getName());
					// Premium stores 7, the value /promote places between Spieler (0) and
					// Moderator (1).
					MySQLRang.setRang(target.getUniqueId().toString(), 7);
					setPrefix(target, "§6");	
				}else if(args[0].equalsIgnoreCase("Spieler")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteSpieler));
					target.setDisplayName("§8" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 0);
					setPrefix(target, "§8");	
				}else if(args[0].equalsIgnoreCase("Builder")) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteBuilder));
					target.setDisplayName("§a" + target.getName());
					MySQLRang.setRang(target.getUniqueId().toString(), 4);
					setPrefix(target, "§a");	
				}else {
					// An unrecognised rank name changes nothing and points the sender to
					// /ranglist.
					p.sendMessage("§4Error: §cBitte nutze /ranglist um alle Ränge zu sehen die es gibt.");
				}
					
		
					}
				
				
			}else {
					// With two arguments but without Rang.setrang only the no-permission text is
					// sent.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
			}
				
				
		}else {
				// One argument or more than two ends up here and gets the usage text without any
				// permission check.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Usage));
			}
	
      return true;
    }
    
	/**
	 * Same team handling as in the promote command: find or create a main-scoreboard team named
	 * after the player, set the colour prefix and add the player so the tab list shows the rank
	 * colour.
	 */
	public  void setPrefix(Player p, String prefix) {
		Scoreboard tabchange = Bukkit.getScoreboardManager().getMainScoreboard();	
		Team tab = tabchange.getTeam(p.getName());
		// The existing team is reused when found, since registering a second team under the same
		// name is rejected by the scoreboard.
		if(tab == null) {
			tab = tabchange.registerNewTeam(p.getName());
		}
		tab.setPrefix(prefix);
		tab.addPlayer(p);
	}


}
