// Stand-in for Minecraft's EntityType: this host has no entity factories (a player type creates nothing).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public T method_5883(class_1937 world) {
        return null;
    }
}
