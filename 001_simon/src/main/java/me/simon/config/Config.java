/*
 * Holds the mod's permission levels and timer lengths, read by load from the file named after
 * Main.MOD_ID in the config folder. Gson fills this same instance, so a field the file leaves out
 * keeps its default.
 */
package me.simon.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import me.simon.Main;

public class Config {

    private static final File FILE = new File("config", Main.MOD_ID + ".json");

    public int enderChestPermissionLevel = 0;
    public int homePermissionLevel = 0;
    public int spawnPermissionLevel = 0;
    public int spawnManagementPermissionLevel = 2;
    public int tpaPermissionLevel = 0;
    public int warpPermissionLevel = 0;
    public int warpManagementPermissionLevel = 2;
    public int invseePermissionLevel = 2;
    /**
     * Both timers are in ticks; at 20 ticks per second, 60 is three seconds and 200 is ten.
     */
    public int teleportTimeTicks = 60;
    public long combatTimerTicks = 200;

    /**
     * Reads the settings file into this object, or writes it with the defaults when it is missing.
     */
    public void load() throws IOException {
        // The instance creator hands Gson this object instead of a new one, so fromJson writes
        // into these fields and its return value can be dropped.
        Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(Config.class, (InstanceCreator<Config>) type -> this).create();
        if (FILE.exists()) {
            try (Reader reader = new FileReader(FILE)) {
                gson.fromJson(reader, Config.class);
            }
            return;
        }
        // A missing file is written out with the current defaults, so the next start finds a
        // complete file to edit.
        FILE.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(FILE)) {
            gson.toJson(this, writer);
        }
    }
}
