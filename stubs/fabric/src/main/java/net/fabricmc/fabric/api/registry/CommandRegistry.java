// Stand-in for Fabric API's command registry: the host hands its dispatcher to each consumer.
package net.fabricmc.fabric.api.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;

public class CommandRegistry {
    public static final CommandRegistry INSTANCE = new CommandRegistry();
    public final List<Consumer<CommandDispatcher<class_2168>>> consumers = new ArrayList<>();

    public void register(boolean dedicated, Consumer<CommandDispatcher<class_2168>> consumer) {
        consumers.add(consumer);
    }
}
