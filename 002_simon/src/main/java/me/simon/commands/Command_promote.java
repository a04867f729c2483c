/*
 * Handles /promote, which moves one online player up a single step on a numeric rank ladder stored
 * through MySQLRang, then shows the new rank through a coloured display name and a tab-list team
 * prefix. onCommand reads the target's current rank, picks the next value and its config message,
 * writes the new value and calls setPrefix. setPrefix keeps one main-scoreboard team per player
 * name. The ladder runs 0, 7, 1, 2, 3, 4, 5, 6, and at 6 only the max-promote text is sent. Rank
 * state lives in the database and the main scoreboard; the plugin instance is only used to read
 * message texts.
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

public class Command_promote implements CommandExecutor {
		
	/**
	 * Held only to read the message templates through getConfig().
	 */
	private Rang ms;
	public Command_promote(Rang main) {
		ms = main;
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	// Ranks and name placeholders need a Player sender, so other senders get a fixed error and
    	// true is returned at once.
    	if(!(sender instanceof Player)) {
    		sender.sendMessage("§4Error: §cDieser Befehl ist nur für Spieler!");
    		return true;
    	}
    	Player p = (Player)sender;
		// Falls back to the sender when there is not exactly one argument or the named player is
		// offline, so the templates below can always be filled; the online check further down
		// still rejects an unknown name before anything changes.
		Player target = args.length == 1 && Bukkit.getPlayer(args[0]) != null ? Bukkit.getPlayer(args[0]) : p;
		
		//Mögliche Fehlermeldungen bei /promote
		
		String MaxPromote = ms.getConfig().getString("Config.ErrorMaxPromote");
		String NoPerm = ms.getConfig().getString("Config.ErrorNoPerm");
			String Usage = ms.getConfig().getString("Config.ErrorWrongUsagePromote");
		
		//Prefixe/Nachrichtzeug für die Promotes
		
		String PromoteAdmin = ms.getConfig().getString("Config.PromoteAdmin");
		String PromoteDev = ms.getConfig().getString("Config.PromoteDev");
		String PromoteYT = ms.getConfig().getString("Config.PromoteYT");
		String PromoteSup = ms.getConfig().getString("Config.PromoteSup");
		String PromoteMod = ms.getConfig().getString("Config.PromoteMod");
		String PromoteBuilder = ms.getConfig().getString("Config.PromoteBuilder");
		
		// Each template must be present in the config, because replace is called on it straight
		// away; %target% becomes the target's name and %player% the sender's, so "&a%player%
		// promoted %target%" turns into "&a" plus the sender name, " promoted " and the target
		// name.
		PromoteBuilder = PromoteBuilder.replace("%target%", target.getName());
		PromoteBuilder = PromoteBuilder.replace("%player%", p.getName());
		
		
		PromoteAdmin = PromoteAdmin.replace("%target%", target.getName());
		PromoteAdmin = PromoteAdmin.replace("%player%", p.getName());
		
		PromoteDev = PromoteDev.replace("%target%", target.getName());
		PromoteDev = PromoteDev.replace("%player%", p.getName());
		
		PromoteYT = PromoteYT.replace("%target%", target.getName());
		PromoteYT = PromoteYT.replace("%player%", p.getName());
		
		PromoteSup = PromoteSup.replace("%target%", target.getName());
		PromoteSup = PromoteSup.replace("%player%", p.getName());
		
		PromoteMod = PromoteMod.replace("%target%", target.getName());
		PromoteMod = PromoteMod.replace("%player%", p.getName());
		
		String PromotePremium = ms.getConfig().getString("Config.PromotePremium");
		
		PromotePremium = PromotePremium.replace("%target%", target.getName());
		PromotePremium = PromotePremium.replace("%player%", p.getName());
		
		String PromoteSpieler = ms.getConfig().getString("Config.PromoteSpieler");
		
		PromoteSpieler = PromoteSpieler.replace("%target%", target.getName());
		PromoteSpieler = PromoteSpieler.replace("%player%", p.getName());
		
		
		
		// Without arguments the reply depends only on the permission: usage text for holders of
		// KCG.promote, the no-permission text for everyone else.
		if(args.length == 0) {
			if(p.hasPermission("KCG.promote")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Usage));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
			}
		}
		
		else if(args.length == 1) {
			
			// With the permission at most one branch below runs; a stored rank outside 0 to 7
			// matches none of them, so nothing is stored and no reply is sent.
			if(p.hasPermission("KCG.promote")) {		
				//Promotet den Spieler um einen Rang, er braucht /promote <player> um das zu bewirken.
				
				if(Bukkit.getPlayer(args[0]) == null) {
					// Needed because target silently fell back to the sender when the name was not
					// found; without this check an unknown name would promote the sender instead.
					p.sendMessage("§4Error: §cDieser Spieler exestiert nicht oder ist nicht online!");
				}
				// ----- Owner Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 6) {
					// Rank 6 is the top of the ladder, so nothing is written and only the
					// max-promote text is sent.
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', MaxPromote));
				}
					// ----- Admin Promote ----- //
				else if (MySQLRang.getRang(target.getUniqueId().toString()) == 5) {
						// Each step sends the config text of the rank being reached, stores the
						// next value, then recolours the display name and team prefix with one
						// colour code; for example rank 5 becomes 6 with §4.
						p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteAdmin));
						MySQLRang.setRang(target.getUniqueId().toString(), 6);
						target.setDisplayName("§4" + target.getName());
						setPrefix(target, "§4");
					}
					// ----- Developer Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 4) {	
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteDev));
					MySQLRang.setRang(target.getUniqueId().toString(), 5);
					target.setDisplayName("§b" + target.getName());
					setPrefix(target, "§b");
				}
					// ----- Builder -----//
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 3) {
					// Rank 3 moves to 4 with the Builder text and colour §a.
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteBuilder));
					MySQLRang.setRang(target.getUniqueId().toString(), 4);
					target.setDisplayName("§a" + target.getName());
					setPrefix(target, "§a");
				}
					// ----- Youtuber Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 2) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteYT));
					MySQLRang.setRang(target.getUniqueId().toString(), 3);
					target.setDisplayName("§5" + target.getName());
					setPrefix(target, "§5");
				}
					// ----- Supporter Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 1) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteSup));
					MySQLRang.setRang(target.getUniqueId().toString(), 2);
					target.setDisplayName("§e" + target.getName());
					setPrefix(target, "§e");
				}
					// ----- Moderator Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 7) {
					// Value 7 sits between 0 and 1 on the ladder: a rank-0 player is promoted to 7
					// and a rank-7 player to 1, so the stored numbers do not rise in step with the
					// ladder.
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteMod));
					MySQLRang.setRang(target.getUniqueId().toString(), 1);
					target.setDisplayName("§d" + target.getName());
					setPrefix(target, "§d");
				}
					// ----- Premium Promote ----- //
				else if(MySQLRang.getRang(target.getUniqueId().toString()) == 0) {
					p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromotePremium));
					MySQLRang.setRang(target.getUniqueId().toString(), 7);
					target.setDisplayName("§6" + target.getName());
					setPrefix(target, "§6");
					}
				// ----- Spieler ----- //
				else if (MySQLRang.getRang(target.getUniqueId().toString()) == null) {
						p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', PromoteSpieler));
						MySQLRang.setRang(target.getUniqueId().toString(), 0);
						target.setDisplayName("§8" + target.getName());
						setPrefix(target, "§8");
					}
										
				}else {
					// With one argument but without KCG.promote only the no-permission text is
					// sent and the rank is never read.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
				}
				
				
				
			}else {
				// Two or more arguments end up here and get the usage text without a permission
				// check.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Usage));
			}
			
		
      // Returning true in every case keeps Bukkit from adding its own usage message.
      return true;
    }
    /**
     * Finds or creates a main-scoreboard team named after the player, sets its prefix to the given
     * colour code and adds the player, so their tab-list entry shows the rank colour; because the
     * team is keyed by name, later promotions overwrite the same team's prefix instead of creating
     * new teams.
     */
    public  void setPrefix(Player p, String prefix) {
		Scoreboard tabchange = Bukkit.getScoreboardManager().getMainScoreboard();	
		Team tab = tabchange.getTeam(p.getName());
		// registerNewTeam fails for a name that already exists, so the lookup comes first and a
		// team is only created when none is found.
		if(tab == null) {
			tab = tabchange.registerNewTeam(p.getName());
		}
		tab.setPrefix(prefix);
		// A player belongs to one team per scoreboard, so adding them here also takes them out of
		// any other team on the main scoreboard.
		tab.addPlayer(p);
	}

}
