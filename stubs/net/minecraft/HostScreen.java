// Stand-in for the host: a plain host screen that draws its title; closing it returns to its parent.
package net.minecraft;

abstract class HostScreen extends class_437 {
    /** The screen's name in the host's own mappings, which the launcher prints. */
    final String name;
    private final class_437 parent;

    HostScreen(String name, String title, class_437 parent) {
        super(class_2561.method_43470(title));
        this.name = name;
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
        graphics.method_25300(field_22793, title.getString(), field_22789 / 2, 20, 0xFFFFFFFF);
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
