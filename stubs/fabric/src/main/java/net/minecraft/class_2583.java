// Stand-in for Minecraft's Style: only the click event is kept.
package net.minecraft;

public class class_2583 {
    class_2558 clickEvent;

    public class_2583 method_10958(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    public class_2583 method_10977(class_124 color) {
        return this;
    }

    public class_2583 method_10982(Boolean bold) {
        return this;
    }
}
