// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_2874 type) {
        super(server, type);
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_3222 player : server.players) {
            if (player.field_6002 == this && player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    // this host keeps no entity lists
    public void method_18769(class_1297 entity) {
    }
}
