// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_2874 type) {
        super(server, type);
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    // this host keeps no entity lists
    public void method_18769(class_1297 entity) {
    }
}
