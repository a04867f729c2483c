// Stand-in for Minecraft's ServerChunkManager: this host keeps no chunks, so a ticket loads nothing.
package net.minecraft;

public class class_3215 {
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
    }
}
