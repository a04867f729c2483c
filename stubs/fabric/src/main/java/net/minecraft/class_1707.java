// Stand-in for Minecraft's GenericContainer.
package net.minecraft;

public class class_1707 extends class_1703 {
    private class_1707(class_1263 inventory) {
        super(inventory);
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // Drops syncId, which Minecraft keeps.
        return new class_1707(inventory);
    }
}
