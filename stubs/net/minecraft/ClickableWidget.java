// Stand-in for the host: the part that buttons and text fields share, a rectangle on a screen.
package net.minecraft;

public abstract class ClickableWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    protected ClickableWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    abstract void render(class_332 graphics, class_327 textRenderer);

    /** A left click inside the widget: a button presses, a text field takes the focus. */
    abstract void onClick(class_437 screen);
}
