// Stand-in for the host: ButtonWidget, pressed by a left click inside it.
package net.minecraft;

public class class_4185 extends ClickableWidget {
    private final class_2561 message;
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    @Override
    void render(class_332 graphics, class_327 textRenderer) {
        graphics.widget("button", x, y, width, height, message.getString());
        graphics.paintRect(x, y, x + width, y + height, 0xFF000000);
        graphics.paintRect(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6F6F6F);
        graphics.paintText(message.getString(), x + (width - textRenderer.width(message.getString())) / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    @Override
    void onClick(class_437 screen) {
        // Any left click inside presses it, with no active or visible check and no click sound,
        // unlike the real button.
        onPress.onPress(this);
    }

    /** PressAction. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
