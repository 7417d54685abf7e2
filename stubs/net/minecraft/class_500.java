// Stand-in for the host: MultiplayerScreen.
package net.minecraft;

public class class_500 extends HostScreen {
    public class_500(class_437 parent) {
        super("MultiplayerScreen", "Play Multiplayer", parent);
    }
}
