// Stand-in for Bukkit's JavaPlugin: the server, plugin.yml's commands, and config.yml in plugins/<name>/
// over the jar's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final File configFile = new File(new File("plugins", (String) server.description.get("name")), "config.yml");
    private YamlConfiguration config;

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.commands.get(name.toLowerCase());
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                config = new YamlConfiguration(configFile.exists() ? load(new FileInputStream(configFile)) : new HashMap<>(), load(defaults));
            } catch (IOException e) {
                // A failed read throws here; Bukkit logs the error and continues with an empty
                // configuration.
                throw new IllegalStateException("Cannot load " + configFile, e);
            }
        }
        return config;
    }

    private static Map<String, Object> load(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            return map != null ? map : new HashMap<>();
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            server.print("error: could not save config to " + configFile + ": " + e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
