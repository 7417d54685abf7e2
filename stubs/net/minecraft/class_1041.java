// Stand-in for the host: the game window, 1000 x 600 scaled pixels.
package net.minecraft;

public class class_1041 {
    public final int scaledWidth = 1000;
    public final int scaledHeight = 600;

    public int method_4486() {
        return scaledWidth;
    }
}
