// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public class class_1661 extends class_1263 {
    public class_1661(String owner) {
        super(owner);
    }
}
