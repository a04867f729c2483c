/*
 * Handles /demote: a player with KCG.demote names one online player, whose rank is read from the
 * database, moved one step down, stored, and shown through a recoloured display name and tab
 * prefix. Rank numbers index both tables below and Command_rang.FARBE, so all three must list the
 * ranks in one order.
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

public class Command_demote implements CommandExecutor {
	
	//Der Rang eine Stufe tiefer: Admin > Developer > Builder > Youtuber > Supporter > Moderator > Premium > Spieler
	private static final int[] DOWN = {0, 7, 1, 2, 3, 4, 5, 0};
	//Die Endung der Config-Nachricht für den neuen Rang (wie bei den Promotes)
	private static final String[] MESSAGE = {"Spieler", "Mod", "Sup", "YT", "Builder", "Dev", "Admin", "Premium"};
	
	/**
	 * The plugin, used for config messages and passed on to Command_promote.
	 */
	private Rang ms;
	public Command_demote(Rang main) {
		ms = main;
	}
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	if(!(sender instanceof Player)) {
    		sender.sendMessage("§4Error: §cDieser Befehl ist nur für Spieler!");
    		return true;
    	}
    	Player p = (Player)sender;
		
		//Mögliche Fehlermeldungen bei /demote
		
		String MaxDemote = ms.getConfig().getString("Config.ErrorMaxDemote");
		String NoPerm = ms.getConfig().getString("Config.ErrorNoPerm");
		String Usage = ms.getConfig().getString("Config.ErrorWrongUsageDemote");
		
		// The argument count is checked before the permission, but a sender without KCG.demote
		// still sees only the no-permission text, never the usage.
		if(args.length != 1) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', p.hasPermission("KCG.demote") ? Usage : NoPerm));
			return false;
		}
		if(!p.hasPermission("KCG.demote")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', NoPerm));
			return false;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			p.sendMessage("§4Error: §cDieser Spieler exestiert nicht oder ist nicht online!");
			return false;
		}
		
		int rang = MySQLRang.getRang(target.getUniqueId().toString());
		// Rank 0 has no lower rank and is refused here, so DOWN[0] is never read.
		if(rang == 0) {
			p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', MaxDemote));
			return false;
		}
		// Example: an Admin (6) becomes DOWN[6] = 5, so the message key is Config.DemoteDev; a
		// Moderator (1) drops to Premium (7).
		int neu = DOWN[rang];
		String Demote = ms.getConfig().getString("Config.Demote" + MESSAGE[neu]);
		Demote = Demote.replace("%target%", target.getName());
		Demote = Demote.replace("%player%", p.getName());
		
		p.sendMessage(Rang.prefix + ChatColor.translateAlternateColorCodes('&', Demote));
		MySQLRang.setRang(target.getUniqueId().toString(), neu);
		target.setDisplayName(Command_rang.FARBE[neu] + target.getName());
		new Command_promote(ms).setPrefix(target, Command_rang.FARBE[neu]);
		
      return true;
    }
}
