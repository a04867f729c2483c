// Stand-in for Fabric API's server tick event: the host calls every callback once a tick.
package net.fabricmc.fabric.api.event.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public interface ServerTickCallback {
    Event EVENT = new Event();

    void tick(MinecraftServer server);

    class Event {
        /**
         * Fabric's Event keeps its listeners hidden behind an invoker; here the host reads this
         * list itself.
         */
        public final List<ServerTickCallback> callbacks = new ArrayList<>();

        public void register(ServerTickCallback callback) {
            callbacks.add(callback);
        }
    }
}
