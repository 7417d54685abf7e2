// Stand-in for the host: TextFieldWidget; typed text goes to it while it has the focus.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends ClickableWidget {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder = class_2561.method_43470("");
    private boolean drawsBackground = true;
    private int editableColor = 0xFFE0E0E0;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        String old = this.text;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        // The listener runs only when the text changes; the real setText calls it on every set,
        // even with the same text.
        if (!this.text.equals(old)) {
            changedListener.accept(this.text);
        }
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    public void method_1868(int color) {
        this.editableColor = color;
    }

    /** Typing: characters past the maximum length are dropped. */
    void write(String typed) {
        // Appends at the end; there is no cursor or selection, unlike the real field.
        method_1852(text + typed);
    }

    @Override
    void render(class_332 graphics, class_327 textRenderer) {
        graphics.widget("textfield", x, y, width, height, text.isEmpty() ? placeholder.getString() : text);
        if (drawsBackground) {
            graphics.paintRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
            graphics.paintRect(x, y, x + width, y + height, 0xFF000000);
        }
        if (text.isEmpty()) {
            graphics.paintText(placeholder.getString(), x + 4, y + (height - 8) / 2, 0xFF707070);
        } else {
            graphics.paintText(text, x + 4, y + (height - 8) / 2, editableColor);
        }
    }

    @Override
    void onClick(class_437 screen) {
        screen.focused = this;
    }
}
