// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    final MinecraftServer server;
    public final class_2869 field_9247;

    public class_1937(MinecraftServer server, class_2874 type) {
        this.server = server;
        field_9247 = new class_2869(type);
    }

    public static boolean method_25953(class_2338 pos) {
        return pos.y >= 0 && pos.y < 256 && pos.x >= -30000000 && pos.z >= -30000000 && pos.x < 30000000 && pos.z < 30000000;
    }

    public class_2869 method_8597() {
        return field_9247;
    }
}
