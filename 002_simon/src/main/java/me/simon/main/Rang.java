/*
 * Main plugin class: on enable it saves the default config, registers the join and chat listeners
 * and four command executors, builds a shared scoreboard with six colour-prefixed rank teams, and
 * finally opens the MySQL connection and creates its tables. Static fields hold the message
 * prefix, the database handle and the scoreboard so that other classes can reach them.
 */
package me.simon.main;

import me.simon.Listener.ChatListener;
import me.simon.Listener.JoinListener;
import me.simon.commands.Command_demote;
import me.simon.commands.Command_promote;
import me.simon.commands.Command_rang;
import me.simon.commands.Command_setRang;
import me.simon.mysql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Rang extends JavaPlugin {
	
	static public String prefix = "§aKCG §7>> ";
	
	public static MySQL mysql;
	
	PluginManager plm = getServer().getPluginManager();
	
	public static Scoreboard tab;
	
	@Override
	public void onEnable() {
	
		
		Bukkit.getConsoleSender().sendMessage("§7[§aRANG§7] §aPlugin erfolgreich aktiviert.");
		
		// Runs before ConMySQL so that the connection settings are read from a config file that
		// already has its defaults.
		config();
		
		plm.registerEvents(new JoinListener(), this);
		plm.registerEvents(new ChatListener(this), this);
		
		getCommand("demote").setExecutor(new Command_demote(this));
		getCommand("promote").setExecutor(new Command_promote(this));
		getCommand("setRang").setExecutor(new Command_setRang(this));
		getCommand("ranglist").setExecutor(new Command_rang(this));
		
		tab = Bukkit.getScoreboardManager().getNewScoreboard();
		// The zero-padded numeric start makes the team names sort alphabetically in rank order,
		// Admin first and Spieler last.
		tab.registerNewTeam("00000Admin");
		tab.registerNewTeam("00001Developer");
		tab.registerNewTeam("00002Youtuber");
		tab.registerNewTeam("00003Supporter");
		tab.registerNewTeam("00004Moderator");
		tab.registerNewTeam("00005Spieler");
		
		tab.getTeam("00000Admin").setPrefix("§4");
		tab.getTeam("00001Developer").setPrefix("§b");
		tab.getTeam("00002Youtuber").setPrefix("§5");
		tab.getTeam("00003Supporter").setPrefix("§e");
		tab.getTeam("00004Moderator").setPrefix("§d");
		tab.getTeam("00005Spieler").setPrefix("§8");
		
		
		ConMySQL();
		
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§7[§aRANG§7] §cPlugin erfolgreich deaktiviert.");
	}

	private void ConMySQL() {
		String host = getConfig().getString("Config.Host");
		String database = getConfig().getString("Config.Database");
		String user = getConfig().getString("Config.User");
		String password = getConfig().getString("Config.Password");
		// getInt yields 0 when the key is absent.
		Integer port = getConfig().getInt("Config.Port");
		mysql = new MySQL(host, database, user, password, port);
		// IF NOT EXISTS lets every later enable reuse the existing tables without error.
		mysql.update("CREATE TABLE IF NOT EXISTS Rang(UUID varchar(100), Rang int)");
		mysql.update("CREATE TABLE IF NOT EXISTS WRang(UUID varchar(100), WRang int)");
		
	}
	
	public void config() {
		// Keys missing from the file are filled from the bundled defaults, and existing values are
		// kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}
