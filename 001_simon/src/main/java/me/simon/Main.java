/*
 * Sets up the mod when it is initialized. It loads teleport data and settings into two static
 * objects, which the command classes read through Main. It hooks SimpleScheduler.onTick into the
 * server tick and registers eight command classes with the dispatcher.
 */
package me.simon;

import java.io.IOException;

import me.simon.commands.EnderChestCommand;
import me.simon.commands.HomeCommand;
import me.simon.commands.IgnoreCommand;
import me.simon.commands.InvseeCommand;
import me.simon.commands.ReloadCommand;
import me.simon.commands.SpawnCommand;
import me.simon.commands.TPACommand;
import me.simon.commands.WarpCommand;
import me.simon.commands.util.SimpleScheduler;
import me.simon.config.Config;
import me.simon.config.Data;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.server.ServerTickCallback;
import net.fabricmc.fabric.api.registry.CommandRegistry;

public class Main implements ModInitializer {

    /**
     * Both objects are created eagerly, so commands find an object even if loading fails; startup
     * and /reload call load() on these same instances.
     */
    public static Data tpData = new Data();
    public static Config settings = new Config();
    
    @Override
    public void onInitialize() {
        // Both loads share one try, so an IOException from tpData skips settings.load(); the error
        // is only printed and startup continues with whatever the objects already held.
        try {
            Main.tpData.load();
            Main.settings.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ServerTickCallback.EVENT.register(SimpleScheduler::onTick);
        CommandRegistry.INSTANCE.register(false, dispatcher -> {
            ReloadCommand.register(dispatcher);
            InvseeCommand.register(dispatcher);
            EnderChestCommand.register(dispatcher);
            HomeCommand.register(dispatcher);
            WarpCommand.register(dispatcher);
            TPACommand.register(dispatcher);
            SpawnCommand.register(dispatcher);
            IgnoreCommand.register(dispatcher);
        });
    }

    public static final String MOD_ID = "fabricessentials";
    public static final String MOD_NAME = "FabricEssentials";
}
