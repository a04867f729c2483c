// Stand-in for the Minecraft server: worlds 0, -1, 1, players, ticks and commands, driven by typed lines
// such as "join Alice 4", "Alice /sethome", "Alice suggest /warp ", "tick 100", "hurt Alice by Bob" (or "by arrow"),
// "move Alice 10 70 -5 -1"; apply() answers with what players received and what happened to them.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.event.server.ServerTickCallback;
import net.fabricmc.fabric.api.registry.CommandRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_2168;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer implements Function<String, String> {
    public final List<class_3222> players = new ArrayList<>();
    private final Map<class_2874, class_3218> worlds = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final StringBuilder out = new StringBuilder();

    public MinecraftServer() {
        for (int id = -1; id <= 1; id++) {
            worlds.put(class_2874.method_12490(id), new class_3218(this, class_2874.method_12490(id)));
        }
        CommandRegistry.INSTANCE.consumers.forEach(consumer -> consumer.accept(dispatcher));
    }

    public class_3218 method_3847(class_2874 type) {
        return worlds.get(type);
    }

    public class_3324 method_3760() {
        // Builds a new manager on each call over the live player list, while Minecraft returns one
        // shared manager.
        return new class_3324(players);
    }

    public void print(String line) {
        out.append(line).append('\n');
    }

    @Override
    public String apply(String line) {
        String[] word = line.trim().split(" +");
        try {
            switch (word[0]) {
                case "join" -> players.add(new class_3222(worlds.get(class_2874.method_12490(0)), word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0));
                case "tick" -> {
                    for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                        ServerTickCallback.EVENT.callbacks.forEach(callback -> callback.tick(this));
                    }
                }
                case "hurt" -> player(word[1]).method_5643(new class_1282(word.length > 3 ? find(word[3]).orElse(null) : null, line.endsWith(" arrow")), 1.0F);
                case "move" -> {
                    class_3222 player = player(word[1]);
                    player.method_14251(worlds.get(class_2874.method_12490(Integer.parseInt(word[5]))), Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), player.field_6031, player.field_5965);
                }
                default -> {
                    class_2168 source = new class_2168(player(word[0]));
                    String command = line.substring(line.indexOf('/') + 1);
                    if (word[1].equals("suggest")) {
                        print(word[0] + " suggestions: " + dispatcher.getSuggestions(command, source));
                    } else {
                        dispatcher.execute(command, source);
                    }
                }
            }
        } catch (CommandSyntaxException e) {
            print(word[0] + ": " + e.getMessage());
        } catch (RuntimeException e) {
            print("error: " + e);
        }
        String printed = out.toString();
        out.setLength(0);
        return printed;
    }

    private Optional<class_3222> find(String name) {
        return players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst();
    }

    private class_3222 player(String name) {
        return find(name).orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }
}
