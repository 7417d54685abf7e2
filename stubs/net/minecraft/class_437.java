// Stand-in for the host: Screen, with its children (buttons, text fields) and the default input handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 title;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<ClickableWidget> children = new ArrayList<>();
    class_342 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Called by the host whenever the screen is shown, at the window's scaled size. */
    final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        this.children.clear();
        this.focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (ClickableWidget child : children) {
            child.render(graphics, field_22793);
        }
    }

    public boolean method_25402(class_11909 click, boolean doubleClick) {
        if (click.method_74245() != 0) {
            return false;
        }
        // Only a left click on a child counts, and clicking a button leaves the text field's focus
        // as it was; the real screen gives focus to whichever element took the click.
        for (ClickableWidget child : children) {
            if (child.contains(click.comp_4798(), click.comp_4799())) {
                child.onClick(this);
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }

    protected <T extends ClickableWidget> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
