// Stand-in for the host: OptionsScreen.
package net.minecraft;

public class class_429 extends HostScreen {
    public class_429(class_437 parent, class_315 options) {
        super("OptionsScreen", "Options", parent);
    }
}
