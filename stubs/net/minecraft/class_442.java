// Stand-in for the host: TitleScreen, shown when the client starts and when the player leaves a world.
package net.minecraft;

public class class_442 extends HostScreen {
    public class_442() {
        super("TitleScreen", "Minecraft", null);
    }
}
