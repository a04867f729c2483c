// Stand-in for Minecraft's ChunkPos: this host keeps no chunks.
package net.minecraft;

public class class_1923 {
    /**
     * The position is dropped; Minecraft's ChunkPos keeps its chunk coordinates.
     */
    public class_1923(class_2338 pos) {
    }
}
