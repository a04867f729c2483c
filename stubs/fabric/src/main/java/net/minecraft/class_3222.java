// Stand-in for Minecraft's ServerPlayerEntity: messages, screens and moves are printed to the console.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    final int permissionLevel;
    public class_1703 container;
    private int syncId;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void method_9203(class_2561 text) {
        method_5682().print(name + ": " + text.getString());
    }

    public void method_17355(class_3908 factory) {
        container = factory.createMenu(++syncId, field_7514, this);
        method_5682().print("* " + name + " opens \"" + factory.method_5476().getString() + "\" showing " + container.inventory);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        // Only swaps the world reference, while Minecraft's teleport also moves the player between
        // the worlds' entity lists.
        field_6002 = world;
        field_6026 = world.field_9247.method_12460();
        field_13987.method_14363(x, y, z, yaw, pitch);
    }
}
