// Stand-in for a Bukkit server: enables the plug-in named by plugin.yml, then plays typed lines such as
// "join Bob", "perm Alice KCG.promote", "Alice /promote Bob", "console /promote Bob", "Bob chat hello", "stop";
// apply() answers with what players and the console received and what changed (display names, tab prefixes).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    public final Map<String, Command> commands = new HashMap<>();
    final List<Player> players = new ArrayList<>();
    final CommandSender console = new CommandSender("console");
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final PluginManager pluginManager = new PluginManager();
    private final StringBuilder out = new StringBuilder();
    private final JavaPlugin plugin;

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name.toString().toLowerCase(), new Command()));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        System.out.print(server.apply(""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(server.apply(line));
            if (line.trim().equals("stop")) {
                return;
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void print(String line) {
        out.append(line).append('\n');
    }

    public String apply(String line) {
        String[] word = line.trim().split(" +");
        try {
            switch (word[0]) {
                case "" -> { }
                case "join" -> {
                    Player player = new Player(word[1]);
                    players.add(player);
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "perm" -> player(word[1]).permissions.add(word[2]);
                case "stop" -> plugin.onDisable();
                default -> {
                    if (word[1].equals("chat")) {
                        Player player = player(word[0]);
                        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(line.indexOf(" chat ") + 6));
                        pluginManager.callEvent(event);
                        for (Player receiver : players) {
                            receiver.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
                        }
                    } else {
                        CommandSender sender = word[0].equals("console") ? console : player(word[0]);
                        String label = word[1].substring(1);
                        Command command = commands.get(label.toLowerCase());
                        if (command == null) {
                            sender.sendMessage("Unknown command.");
                        } else {
                            // The executor's boolean result is dropped here, whereas Bukkit sends
                            // the command's plugin.yml usage text when it is false and a usage is
                            // set.
                            command.executor.onCommand(sender, command, label, Arrays.copyOfRange(word, 2, word.length));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            print("error: " + e);
        }
        String printed = out.toString();
        out.setLength(0);
        return printed;
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }
}
