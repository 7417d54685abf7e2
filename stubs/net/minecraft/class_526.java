// Stand-in for the host: SelectWorldScreen.
package net.minecraft;

public class class_526 extends HostScreen {
    public class_526(class_437 parent) {
        super("SelectWorldScreen", "Select World", parent);
    }
}
