// Stand-in for Minecraft's Stats.
package net.minecraft;

public class class_3468 {
    /**
     * This is a plain string; Minecraft's is an Identifier.
     */
    public static final String field_15424 = "open_enderchest";
}
