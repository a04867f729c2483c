// Stand-in for Minecraft's ClickEvent.
package net.minecraft;

public class class_2558 {
    final String value;

    public class_2558(class_2559 action, String value) {
        this.value = value;
    }

    public enum class_2559 {
        field_11750
    }
}
