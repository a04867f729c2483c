// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId;
    public class_1937 field_6002;
    public class_2874 field_6026;
    public float field_6031;
    public float field_5965;
    public boolean field_5988;
    private final class_1299<?> type;
    private final int id = nextId++;
    UUID uuid = UUID.randomUUID();
    String name = "entity";
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = pos;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        field_6002 = world;
        field_6026 = world.field_9247.method_12460();
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public class_2561 method_5477() {
        return new class_2585(name);
    }

    // only players read messages here
    public void method_9203(class_2561 text) {
    }

    public class_243 method_19538() {
        return pos;
    }

    public MinecraftServer method_5682() {
        return field_6002.server;
    }

    public int method_5628() {
        return id;
    }

    // nothing rides anything in this host
    public void method_5848() {
    }

    public void method_18375() {
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        pos = new class_243(x, y, z);
        field_6031 = yaw;
        field_5965 = pitch;
    }

    /**
     * The head yaw is dropped, unlike Minecraft, which stores it.
     */
    public void method_5847(float headYaw) {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void method_5878(class_1297 original) {
        // Copies only the position, while Minecraft's copy also carries rotation, velocity and the
        // rest of the saved data.
        pos = original.pos;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_24830(boolean onGround) {
    }
}
