// Stand-in for Minecraft's Container (a screen's contents).
package net.minecraft;

public class class_1703 {
    public final class_1263 inventory;

    protected class_1703(class_1263 inventory) {
        this.inventory = inventory;
    }
}
