// Stand-in for Minecraft's DimensionType: raw ids -1 (nether), 0 (overworld), 1 (end).
package net.minecraft;

public class class_2874 {
    private static final class_2874[] TYPES = {new class_2874(-1), new class_2874(0), new class_2874(1)};
    private final int id;

    private class_2874(int id) {
        this.id = id;
    }

    public static class_2874 method_12490(int id) {
        // An id other than -1, 0 or 1 throws here; Minecraft's lookup gives null.
        return TYPES[id + 1];
    }

    public int method_12484() {
        return id;
    }
}
