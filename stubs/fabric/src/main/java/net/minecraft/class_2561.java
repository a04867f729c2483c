// Stand-in for Minecraft's Text: rendered as plain text, click events as [text](command).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = new class_2583();

    protected class_2561(String text) {
        this.text = text;
    }

    /**
     * Ignores the formatting and returns the text unchanged, whereas Minecraft applies it to the
     * text's style.
     */
    public class_2561 method_10854(class_124 formatting) {
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_10864(String sibling) {
        return method_10852(new class_2585(sibling));
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        if (style.clickEvent != null) {
            out.append('(').append(style.clickEvent.value).append(')');
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
