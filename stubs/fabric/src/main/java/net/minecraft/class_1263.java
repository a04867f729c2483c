// Stand-in for Minecraft's Inventory: only whose it is.
package net.minecraft;

public class class_1263 {
    private final String owner;

    public class_1263(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return owner;
    }
}
