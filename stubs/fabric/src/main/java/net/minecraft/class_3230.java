// Stand-in for Minecraft's ChunkTicketType.
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<Integer> field_19347 = new class_3230<>();
}
