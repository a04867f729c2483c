// Stand-in for Minecraft's TranslatableText: no language files, the key is shown as it is.
package net.minecraft;

public class class_2588 extends class_2561 {
    public class_2588(String key, Object... args) {
        super(key);
    }
}
